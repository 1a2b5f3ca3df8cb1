package app.metrics.encoders;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import fields.FieldSpecBuilder;
import helpers.SharedHelpers;

/**
 * Encoder for the spec named "errorCode", with no chained fields.
 */
public final class ErrorCodeEncoder implements ValueEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // Nothing is chained, so finishField takes index 1 straight from the builder.
        FieldSpecBuilder builder = FieldSpec.named("errorCode");
        SharedHelpers.finishField(1, FieldEncoding.DEFAULT, builder);
    }

    @Override
    public void encode(Object obj, Object context) {
        SharedHelpers.checkValue(obj);
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
