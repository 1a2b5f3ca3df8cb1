package app.core;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import spec.FieldSpecBuilder;
import support.BuilderUtils;

public final class InferenceStatsEncoder implements ValueEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    static {
        // Three nested field descriptors, numbered 1 to 3. The built value is not kept.
        FieldSpecBuilder of = FieldSpec.of("logEventKey");
        ProtoConfig config = ProtoConfig.DEFAULT;
        BuilderUtils.message(3, config, BuilderUtils.field(2, config, BuilderUtils.field(1, config, of, "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkNotNull(obj);
        EncoderContext encoderContext = (EncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
