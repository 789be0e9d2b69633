package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's flag holder: backgroundLoading gates loading app-open ads off the main thread. */
public final class GlobalFlags {
    public static final ClientFlag backgroundLoading = new ClientFlag(false);
}
