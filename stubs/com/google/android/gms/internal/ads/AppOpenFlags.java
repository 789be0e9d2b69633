package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's flag set: initialize(context) loads the flags' defaults, as there is no network. */
public final class AppOpenFlags {
    public static final ClientFlag backgroundLoading = new ClientFlag(true);

    public static void initialize(Context context) {
        for (ClientFlag flag : new ClientFlag[] {GlobalFlags.backgroundLoading, backgroundLoading}) {
            ClientConfig.instance.flags.putIfAbsent(flag, flag.fallback);
        }
    }
}
