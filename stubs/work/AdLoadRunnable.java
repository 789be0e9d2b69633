package work;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.cc;

/** Stand-in for the ads SDK's app-open load run off the main thread; the loader reports on the main thread. */
public final class AdLoadRunnable implements Runnable {
    final cc load;

    public AdLoadRunnable(Context context, String adUnitId, AdRequest request, adload.LoadCallback callback, int format, int attempt) {
        load = new cc(context, adUnitId, request, format, callback);
    }

    @Override
    public void run() {
        load.a();
    }
}
