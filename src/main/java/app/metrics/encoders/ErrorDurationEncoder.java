/*
 * Firebase object encoder whose static block starts a field descriptor named "errorCode" and hands
 * "durationMs" to BuilderUtils, with default integer encoding for both.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import util.BuilderUtils;

public final class ErrorDurationEncoder implements ObjectEncoder {
    public static final ErrorDurationEncoder INSTANCE = new ErrorDurationEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Java evaluates the inner tagAndStart call, index 1 with "durationMs", first. Its result
        // then feeds the outer tag call with index 2.
        BuilderUtils.tag(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "durationMs"));
    }

    @Override
    public void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
