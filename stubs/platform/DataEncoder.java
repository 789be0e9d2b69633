package platform;

import java.io.IOException;
import java.io.OutputStream;

// Stand-in for Firebase's data encoder type (not served).
public interface DataEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
