package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

// Stand-in for Firebase's registrar processor type (not served).
public interface RegistrarProcessor {
    List componentsOf(ComponentRegistrar registrar);
}
