package app.metrics.encoders;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import fields.FieldSpecBuilder;
import helpers.SharedHelpers;

/**
 * Encoder for the spec named "metric"; use the shared INSTANCE.
 */
public final class MetricResultEncoder implements ValueEncoder {
    public static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    static {
        // Runs once at class initialization: "result" is chained at index 1, then the spec is
        // finished at 2.
        FieldSpecBuilder builder = FieldSpec.named("metric");
        FieldEncoding encoding = FieldEncoding.DEFAULT;
        SharedHelpers.finishField(2, encoding, SharedHelpers.chainField(1, encoding, builder, "result"));
    }

    @Override
    public void encode(Object obj, Object context) {
        SharedHelpers.checkValue(obj);
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
