package versions;

// Stand-in for Firebase's version-component type (not served); nothing is called through it.
public interface VersionSource {
}
