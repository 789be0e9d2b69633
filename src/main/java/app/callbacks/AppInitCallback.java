package app.callbacks;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Meets the initialization listener contract without doing any work.
 */
public final class AppInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
        // Nothing to do once initialization has finished.
    }
}
