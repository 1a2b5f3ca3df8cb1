/*
 * Shared ObjectEncoder whose class initializer starts a descriptor builder named "errorCode" and
 * passes it to BuilderUtils.tag with tag 1 and the default protobuf int encoding.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import util.BuilderUtils;

public final class ErrorDetailEncoder implements ObjectEncoder {
    public static final ErrorDetailEncoder INSTANCE = new ErrorDetailEncoder();

    static {
        // Field descriptors, tagged in order.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        BuilderUtils.tag(1, Protobuf.IntEncoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        // The cast throws ClassCastException unless context is an ObjectEncoderContext.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
