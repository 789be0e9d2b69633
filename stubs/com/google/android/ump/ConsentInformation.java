package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.AdDismissCallback;

/** Stand-in for the consent SDK's consent information: the info update succeeds; answers live in its own store. */
public final class ConsentInformation {
    public final Object lock = new Object();
    public boolean infoUpdated;
    public final Store store;

    ConsentInformation(Context context) {
        store = new Store(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    /**
     * Always succeeds without a network request and never calls failure, unlike UMP, which can
     * report errors.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener success, AdDismissCallback failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (lock) {
                infoUpdated = true;
            }
            success.onConsentInfoUpdateSuccess();
        });
    }

    /** 1: privacy options are not required. */
    public int privacyOptionsStatus() {
        return 1;
    }

    /** Stand-in for the consent SDK's info-update success listener. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** The stand-in's store; "consent_status" holds the answer (0 unknown, 3 obtained). */
    public static final class Store {
        public final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
