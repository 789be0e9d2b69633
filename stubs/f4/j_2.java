package f4;

import com.google.android.datatransport.runtime.time.Clock;

import storage.EventStore;

// Stand-in for the transport runtime's uploader, whose fields are private there: c its event
// store, g its clock.
public final class j_2 {
    public final EventStore c;
    public final Clock g;

    public j_2(EventStore store, Clock clock) {
        c = store;
        g = clock;
    }
}
