package com.google.firebase.datatransport;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.ComponentContainer;

// Stand-in for Firebase's transport registrar (not served): a transport factory on the served runtime.
public final class TransportRegistrar {
    public static Object transportFactory(ComponentContainer container) {
        TransportRuntime.initialize((Context) container.get(Context.class));
        return TransportRuntime.getInstance().newFactory("cct");
    }
}
