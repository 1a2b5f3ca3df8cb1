/*
 * Firebase ObjectEncoder shared through one static INSTANCE. encode hands the event to
 * BuilderUtils.checkInstance and then casts the context, so a context of another type fails with
 * ClassCastException first.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import util.BuilderUtils;

public final class ErrorSpaceEncoder implements ObjectEncoder {
    public static final ErrorSpaceEncoder INSTANCE = new ErrorSpaceEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorSpace");
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The inner call pairs tag 1 with "errorCode" on the "errorSpace" builder, and the outer
        // call applies tag 2; both use the default int encoding.
        BuilderUtils.tag(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "errorCode"));
    }

    @Override
    public final void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
