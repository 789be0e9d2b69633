/*
 * get gives the first component added for a type, or null if none was added.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Stand-in for Firebase's component container (not served): components registered by type.
public final class ComponentContainer {
    private final Map<Class, Set<Object>> components = new HashMap<>();

    public ComponentContainer add(Class type, Object component) {
        components.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(component);
        return this;
    }

    public Object get(Class type) {
        Set<Object> all = setOf(type);
        return all.isEmpty() ? null : all.iterator().next();
    }

    public Set<Object> setOf(Class type) {
        return components.getOrDefault(type, Collections.emptySet());
    }
}
