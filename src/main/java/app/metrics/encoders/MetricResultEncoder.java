/*
 * Firebase object encoder whose static block starts a "metric" field descriptor and passes
 * "result" to BuilderUtils, using default integer encoding for both steps.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import util.BuilderUtils;

public final class MetricResultEncoder implements ObjectEncoder {
    public static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("metric");
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The inner tagAndStart call, index 1, runs first, and then the outer tag call, index 2,
        // receives its result.
        BuilderUtils.tag(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "result"));
    }

    @Override
    public void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
