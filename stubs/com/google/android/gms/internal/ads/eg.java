package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's flag holder: d gates loading app-open ads off the main thread. */
public final class eg {
    public static final bf d = new bf(false);
}
