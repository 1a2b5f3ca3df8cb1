package app.core;

import common.DescriptorBuilder;
import encoding.Encoder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import util.BuilderUtils;

public final class CaptureOptionsEncoder implements Encoder {
    /**
     * Stateless encoder shared through INSTANCE; the descriptor is built once, at class load.
     */
    public static final CaptureOptionsEncoder INSTANCE = new CaptureOptionsEncoder();

    static {
        // Field descriptors, tagged in order.
        DescriptorBuilder builder = FieldDescriptors.builder("options");
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // The nested calls run innermost first, so tags 1 to 5 go to options, latencyMs,
        // burstCount, estimatedCaptureLatencyMs and errorCode.
        BuilderUtils.tag(5, encoding,
                BuilderUtils.tagAndStart(4, encoding,
                BuilderUtils.tagAndStart(3, encoding, BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "latencyMs"), "burstCount"),
                "estimatedCaptureLatencyMs"), "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkInstance(obj);
        EncoderContext objectEncoderContext = (EncoderContext) context;
        throw null;
    }
}
