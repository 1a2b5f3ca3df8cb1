/*
 * Firebase object encoder whose static block starts from a "numSamples" field descriptor and
 * chains "errorCode" and "metricResults" through BuilderUtils with indexes 1 to 3.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import util.BuilderUtils;

public final class SampleMetricsEncoder implements ObjectEncoder {
    /**
     * Built before the static block, since static initializers run in the order they appear.
     */
    public static final SampleMetricsEncoder INSTANCE = new SampleMetricsEncoder();

    static {
        // Runs once at class initialization. The innermost tagAndStart runs first, so "errorCode"
        // gets 1, "metricResults" 2, and tag 3.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("numSamples");
        // One default integer encoding is shared by all three calls.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        BuilderUtils.tag(3, encoding,
                BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "errorCode"), "metricResults"));
    }

    @Override
    public void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
