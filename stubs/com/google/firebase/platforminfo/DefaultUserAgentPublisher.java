package com.google.firebase.platforminfo;

import java.util.Set;
import java.util.TreeSet;

// Stand-in for Firebase's user-agent component (not served): the name/version of every library
// given and registered, sorted and space-joined.
public final class DefaultUserAgentPublisher {
    private final String userAgent;

    public DefaultUserAgentPublisher(Set entries, GlobalLibraryVersionRegistrar registry) {
        Set<String> parts = new TreeSet<>();
        for (Object entry : entries) {
            parts.add(entry.toString());
        }
        for (LibraryVersion entry : registry.entries) {
            parts.add(entry.toString());
        }
        userAgent = String.join(" ", parts);
    }

    @Override
    public String toString() {
        return userAgent;
    }
}
