/*
 * Shared ObjectEncoder whose class initializer starts a descriptor builder named "errorCode" and
 * passes it through BuilderUtils with tags 1 and 2 and the name "durationMs".
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import util.BuilderUtils;

public final class DurationEncoder implements ObjectEncoder {
    public static final DurationEncoder INSTANCE = new DurationEncoder();

    static {
        // Field descriptors, tagged in order.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The inner tagAndStart call with tag 1 runs first, and its result feeds the outer tag
        // call with 2.
        BuilderUtils.tag(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "durationMs"));
    }

    @Override
    public final void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        // Throws ClassCastException unless context is an ObjectEncoderContext.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
