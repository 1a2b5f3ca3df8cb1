package app.metrics.encoders;

import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import fields.FieldSpecBuilder;
import helpers.SharedHelpers;

/**
 * Encoder for the spec named "numSamples"; use the shared INSTANCE.
 */
public final class SampleMetricsEncoder implements ValueEncoder {
    public static final SampleMetricsEncoder INSTANCE = new SampleMetricsEncoder();

    static {
        // Runs once at class initialization. The innermost chainField runs first, so "errorCode"
        // gets 1, "metricResults" 2, and finishField 3.
        FieldSpecBuilder builder = FieldSpec.named("numSamples");
        FieldEncoding encoding = FieldEncoding.DEFAULT;
        SharedHelpers.finishField(3, encoding,
                SharedHelpers.chainField(2, encoding, SharedHelpers.chainField(1, encoding, builder, "errorCode"), "metricResults"));
    }

    @Override
    public void encode(Object obj, Object context) {
        SharedHelpers.checkValue(obj);
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
