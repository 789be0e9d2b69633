package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's client flag; get() reads its value from ClientConfig. */
public final class ClientFlag {
    final Object fallback;

    ClientFlag(Object fallback) {
        this.fallback = fallback;
    }

    public Object get() {
        return ClientConfig.instance.flags.get(this);
    }
}
