package app.metrics.encoders;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import fields.FieldSpecBuilder;
import helpers.SharedHelpers;

/**
 * Encoder for the "inferenceCommonLogEvent" spec; use the shared INSTANCE rather than a new one.
 */
public final class InferenceEventEncoderAlt implements ValueEncoder {
    public static final InferenceEventEncoderAlt INSTANCE = new InferenceEventEncoderAlt();

    static {
        // Runs once at class initialization. The innermost chainField runs first, so "options"
        // gets 1, "imageInfo" 2, and finishField 3.
        FieldSpecBuilder builder = FieldSpec.named("inferenceCommonLogEvent");
        FieldEncoding encoding = FieldEncoding.DEFAULT;
        SharedHelpers.finishField(3, encoding,
                SharedHelpers.chainField(2, encoding, SharedHelpers.chainField(1, encoding, builder, "options"), "imageInfo"));
    }

    @Override
    public void encode(Object obj, Object context) {
        SharedHelpers.checkValue(obj);
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
