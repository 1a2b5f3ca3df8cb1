package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import util.BuilderUtils;

public final class InferenceEventEncoder2 implements ObjectEncoder {
    public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

    static {
        // Three nested field descriptors, numbered 1 to 3. The built value is not kept.
        FieldDescriptor.Builder of = FieldDescriptor.builder("inferenceCommonLogEvent");
        Protobuf.IntEncoding config = Protobuf.IntEncoding.DEFAULT;
        BuilderUtils.tag(3, config, BuilderUtils.tagAndStart(2, config, BuilderUtils.tagAndStart(1, config, of, "params"), "imageInfo"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkInstance(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
