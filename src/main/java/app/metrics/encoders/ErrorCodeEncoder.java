/*
 * Firebase object encoder whose class setup builds one field descriptor, "errorCode", and numbers
 * it 1 with default integer encoding through BuilderUtils.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import util.BuilderUtils;

public final class ErrorCodeEncoder implements ObjectEncoder {
    /**
     * Shared instance. Java runs this initializer before the static block below, because static
     * initializers run in textual order.
     */
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // Nothing is chained, so tag takes index 1 straight from the builder.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        BuilderUtils.tag(1, Protobuf.IntEncoding.DEFAULT, builder);
    }

    @Override
    public void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
