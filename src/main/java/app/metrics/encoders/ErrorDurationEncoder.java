package app.metrics.encoders;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import fields.FieldSpecBuilder;
import helpers.SharedHelpers;

/**
 * Encoder for the spec named "errorCode"; use the shared INSTANCE.
 */
public final class ErrorDurationEncoder implements ValueEncoder {
    public static final ErrorDurationEncoder INSTANCE = new ErrorDurationEncoder();

    static {
        // Runs once at class initialization: "durationMs" is chained at index 1, then the spec is
        // finished at 2.
        FieldSpecBuilder builder = FieldSpec.named("errorCode");
        FieldEncoding encoding = FieldEncoding.DEFAULT;
        SharedHelpers.finishField(2, encoding, SharedHelpers.chainField(1, encoding, builder, "durationMs"));
    }

    @Override
    public void encode(Object obj, Object context) {
        SharedHelpers.checkValue(obj);
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
