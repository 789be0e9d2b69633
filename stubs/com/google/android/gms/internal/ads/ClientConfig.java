package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ads SDK's client flag values (with no network, the flags' defaults). */
public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final Map<ClientFlag, Object> flags = new ConcurrentHashMap<>();
}
