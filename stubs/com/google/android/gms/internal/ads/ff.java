package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's flag set: a(context) loads the flags' defaults, as there is no network. */
public final class ff {
    public static final bf x9 = new bf(true);

    public static void a(Context context) {
        for (bf flag : new bf[] {eg.d, x9}) {
            config.ClientConfig.instance.flags.putIfAbsent(flag, flag.fallback);
        }
    }
}
