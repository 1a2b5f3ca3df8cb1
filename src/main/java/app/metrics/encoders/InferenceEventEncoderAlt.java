/*
 * Firebase object encoder whose static block, run once when the class loads, starts from an
 * "inferenceCommonLogEvent" field descriptor and chains "options" and "imageInfo" through
 * BuilderUtils, numbering the steps 1 to 3.
 */
package app.metrics.encoders;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import util.BuilderUtils;

public final class InferenceEventEncoderAlt implements ObjectEncoder {
    /**
     * Created before the static block runs, since Java runs static initializers in textual order.
     */
    public static final InferenceEventEncoderAlt INSTANCE = new InferenceEventEncoderAlt();

    static {
        // Runs once at class initialization. The innermost tagAndStart runs first, so "options"
        // gets 1, "imageInfo" 2, and tag 3.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        // All three BuilderUtils calls share this default integer encoding.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        BuilderUtils.tag(3, encoding,
                BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "options"), "imageInfo"));
    }

    @Override
    public void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
