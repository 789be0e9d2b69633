package consent;

/** Stand-in for the consent SDK's form-dismissed listener. */
public interface FormDismissListener {
    void execute();
}
