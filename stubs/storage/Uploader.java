package storage;

import com.google.android.datatransport.runtime.time.Clock;

// Stand-in for the transport runtime's uploader, whose fields are private there: its event store
// and its clock.
public final class Uploader {
    public final EventStore eventStore;
    public final Clock clock;

    public Uploader(EventStore eventStore, Clock clock) {
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
