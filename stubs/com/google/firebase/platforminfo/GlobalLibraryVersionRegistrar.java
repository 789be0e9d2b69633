package com.google.firebase.platforminfo;

import java.util.LinkedHashSet;
import java.util.Set;

// Stand-in for Firebase's global library version registry (not served): entries libraries add at run time.
public final class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar instance;

    public final Set<LibraryVersion> entries;

    public GlobalLibraryVersionRegistrar(int capacity) {
        entries = new LinkedHashSet<>(capacity);
    }
}
