package versions;

import java.util.Set;
import java.util.TreeSet;

// Stand-in for Firebase's user-agent component (not served): the name/version of every library
// given and registered, sorted and space-joined.
public final class UserAgentBuilder {
    private final String userAgent;

    public UserAgentBuilder(Set entries, VersionRegistry registry) {
        Set<String> parts = new TreeSet<>();
        for (Object entry : entries) {
            parts.add(entry.toString());
        }
        for (LibraryVersionEntry entry : registry.entries) {
            parts.add(entry.toString());
        }
        userAgent = String.join(" ", parts);
    }

    @Override
    public String toString() {
        return userAgent;
    }
}
