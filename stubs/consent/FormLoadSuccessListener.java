package consent;

/** Stand-in for the consent SDK's form-loaded listener. */
public interface FormLoadSuccessListener {
    void onFormReady(platform.ConsentDialog dialog);
}
