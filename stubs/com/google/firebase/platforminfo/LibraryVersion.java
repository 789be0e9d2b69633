package com.google.firebase.platforminfo;

// Stand-in for Firebase's library version entry (not served): a library name and its version.
public final class LibraryVersion {
    private final String name;
    private final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + "/" + version;
    }
}
