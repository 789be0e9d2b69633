package versions;

import java.util.LinkedHashSet;
import java.util.Set;

// Stand-in for Firebase's global library version registry (not served): entries libraries add at run time.
public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final Set<LibraryVersionEntry> entries;

    public VersionRegistry(int capacity) {
        entries = new LinkedHashSet<>(capacity);
    }
}
