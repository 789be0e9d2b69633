package startup;

/** Stand-in for the ads SDK's initialization listener. */
public interface InitListener {
    void onInitialized();
}
