package com.google.firebase.datatransport;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;

import registry.ComponentLookup;

// Stand-in for Firebase's transport registrar (not served): a transport factory on the served runtime.
public final class TransportRegistrar {
    public static Object a(ComponentLookup container) {
        TransportRuntime.initialize((Context) container.get(Context.class));
        return TransportRuntime.getInstance().newFactory("cct");
    }
}
