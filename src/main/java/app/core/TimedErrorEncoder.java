package app.core;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import spec.FieldSpecBuilder;
import support.BuilderUtils;

public final class TimedErrorEncoder implements ValueEncoder {
    public static final TimedErrorEncoder INSTANCE = new TimedErrorEncoder();

    static {
        // Two nested field descriptors, numbered 1 and 2. The built value is not kept.
        FieldSpecBuilder of = FieldSpec.of("errorCode");
        ProtoConfig config = ProtoConfig.DEFAULT;
        BuilderUtils.message(2, config, BuilderUtils.field(1, config, of, "durationMs"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkNotNull(obj);
        EncoderContext encoderContext = (EncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
