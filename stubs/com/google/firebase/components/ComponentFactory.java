package com.google.firebase.components;

// Stand-in for Firebase's component factory type (not served).
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
