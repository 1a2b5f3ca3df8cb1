/*
 * Firebase ObjectEncoder shared through one static INSTANCE. encode hands the event to
 * BuilderUtils.checkInstance and then casts the context, so a context of another type fails with
 * ClassCastException before the throw below.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import util.BuilderUtils;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Calls run innermost first: the "logEventKey" builder gets tag 1 with "eventCount", tag 2
        // with "inferenceDurationStats", then tag 3, all with the default int encoding.
        BuilderUtils.tag(3, encoding, BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
