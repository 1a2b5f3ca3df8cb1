package app.core;

import common.DescriptorBuilder;
import encoding.Encoder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import util.BuilderUtils;

public final class DurationEncoder implements Encoder {
    /**
     * Stateless encoder shared through INSTANCE; the descriptor is built once, at class load.
     */
    public static final DurationEncoder INSTANCE = new DurationEncoder();

    static {
        // Field descriptors, tagged in order.
        DescriptorBuilder builder = FieldDescriptors.builder("errorCode");
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // The inner call runs first, so errorCode gets tag 1 and durationMs gets tag 2.
        BuilderUtils.tag(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "durationMs"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkInstance(obj);
        EncoderContext objectEncoderContext = (EncoderContext) context;
        throw null;
    }
}
