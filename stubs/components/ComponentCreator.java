package components;

import registry.ComponentLookup;

// Stand-in for Firebase's component factory type (not served).
public interface ComponentCreator {
    Object create(ComponentLookup container);
}
