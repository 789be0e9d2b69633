package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad error (the stand-ins never fail). */
public class AdError {
    /**
     * A public field here; the SDK's AdError offers getMessage() instead.
     */
    public String message;
}
