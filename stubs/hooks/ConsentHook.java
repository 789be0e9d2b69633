package hooks;

/** Stand-in for the consent SDK's info-update success listener. */
public interface ConsentHook {
    void onConsentInfoUpdateSuccess();
}
