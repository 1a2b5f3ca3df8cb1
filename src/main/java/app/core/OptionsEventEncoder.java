package app.core;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import spec.FieldSpecBuilder;
import support.BuilderUtils;

public final class OptionsEventEncoder implements ValueEncoder {
    public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

    static {
        // Field numbers 1 to 4 nest, each builder wrapping the previous one. The built value is
        // not stored.
        FieldSpecBuilder of = FieldSpec.of("errorCode");
        ProtoConfig config = ProtoConfig.DEFAULT;
        BuilderUtils.message(4, config, BuilderUtils.field(3, config, BuilderUtils.field(2, config, BuilderUtils.field(1, config, of, "imageInfo"), "isColdCall"), "options"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkNotNull(obj);
        EncoderContext encoderContext = (EncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
