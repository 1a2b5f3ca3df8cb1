package app.core;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import spec.FieldSpecBuilder;
import support.BuilderUtils;

public final class OptionsErrorEncoder implements ValueEncoder {
    public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

    static {
        // Three nested field descriptors, numbered 1 to 3. The built value is not kept.
        FieldSpecBuilder of = FieldSpec.of("options");
        ProtoConfig config = ProtoConfig.DEFAULT;
        BuilderUtils.message(3, config, BuilderUtils.field(2, config, BuilderUtils.field(1, config, of, "eventType"), "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkNotNull(obj);
        EncoderContext encoderContext = (EncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
