package com.google.firebase.messaging;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.components.ComponentContainer;

// Stand-in for Firebase's messaging registrar (not served): the transport for message events, from
// the container's transport factory and event transformer.
public final class FirebaseMessagingRegistrar {
    public static Object messagingTransport(ComponentContainer container) {
        TransportFactory factory = (TransportFactory) container.get(TransportFactory.class);
        return factory.getTransport("messaging", metrics.MessageEvent.class, (Transformer) container.get(Transformer.class));
    }
}
