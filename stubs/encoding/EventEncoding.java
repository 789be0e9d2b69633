package encoding;

import java.io.DataOutputStream;

import metrics.MessageEvent;
import platform.DataEncoder;

// Stand-in for Firebase messaging's event encoding (not served): a MessageEvent's fields in order,
// as DataOutputStream writes them.
public final class EventEncoding {
    public static final DataEncoder encoder = (value, out) -> {
        MessageEvent event = (MessageEvent) value;
        DataOutputStream data = new DataOutputStream(out);
        data.writeUTF(event.messageId);
        data.writeUTF(event.event);
        data.writeLong(event.timeMillis);
        data.flush();
    };
}
