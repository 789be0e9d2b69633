package consent;

/** Stand-in for the consent SDK's form-load failure listener. */
public interface FormLoadFailureListener {
    void onFailure(FormError error);
}
