package app.core;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import spec.FieldSpecBuilder;
import support.BuilderUtils;

public final class InferenceEventEncoder2 implements ValueEncoder {
    public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

    static {
        // Three nested field descriptors, numbered 1 to 3. The built value is not kept.
        FieldSpecBuilder of = FieldSpec.of("inferenceCommonLogEvent");
        ProtoConfig config = ProtoConfig.DEFAULT;
        BuilderUtils.message(3, config, BuilderUtils.field(2, config, BuilderUtils.field(1, config, of, "params"), "imageInfo"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkNotNull(obj);
        EncoderContext encoderContext = (EncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
