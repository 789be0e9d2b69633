package metrics;

// Stand-in for Firebase messaging's delivery-metrics event (not served): which message, what
// happened to it, and when.
public final class MessageEvent {
    public final String messageId;
    public final String event;
    public final long timeMillis;

    public MessageEvent(String messageId, String event, long timeMillis) {
        this.messageId = messageId;
        this.event = event;
        this.timeMillis = timeMillis;
    }
}
