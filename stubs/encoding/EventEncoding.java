package encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import metrics.MessageEvent;

// Stand-in for Firebase messaging's event encoding (not served): a MessageEvent's fields in order,
// as protobuf fields 1 to 3 of the served ProtobufEncoder.
public final class EventEncoding {
    public static final ProtobufEncoder encoder = ProtobufEncoder.builder()
            .registerEncoder(MessageEvent.class, (MessageEvent event, ObjectEncoderContext context) -> context
                    .add(field("messageId", 1), event.messageId)
                    .add(field("event", 2), event.event)
                    .add(field("timeMillis", 3), event.timeMillis))
            .build();

    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
