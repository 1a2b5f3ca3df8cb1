package app.core;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import spec.FieldSpecBuilder;
import support.BuilderUtils;

public final class ErrorSpaceEncoder implements ValueEncoder {
    public static final ErrorSpaceEncoder INSTANCE = new ErrorSpaceEncoder();

    static {
        // Two nested field descriptors, numbered 1 and 2. The built value is not kept.
        FieldSpecBuilder of = FieldSpec.of("errorSpace");
        ProtoConfig config = ProtoConfig.DEFAULT;
        BuilderUtils.message(2, config, BuilderUtils.field(1, config, of, "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkNotNull(obj);
        EncoderContext encoderContext = (EncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
