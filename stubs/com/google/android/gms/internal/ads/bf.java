package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's client flag; k() reads its value from config.ClientConfig. */
public final class bf {
    final Object fallback;

    bf(Object fallback) {
        this.fallback = fallback;
    }

    public Object k() {
        return config.ClientConfig.instance.flags.get(this);
    }
}
