package com.google.firebase.components;

import java.util.List;

// Stand-in for Firebase's registrar processor type (not served).
public interface ComponentRegistrarProcessor {
    List processRegistrar(ComponentRegistrar registrar);
}
