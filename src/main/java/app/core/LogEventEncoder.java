package app.core;

import common.DescriptorBuilder;
import encoding.Encoder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import util.BuilderUtils;

public final class LogEventEncoder implements Encoder {
    /**
     * Stateless encoder shared through INSTANCE; the descriptor is built once, at class load.
     */
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        // Field descriptors, tagged in order.
        DescriptorBuilder builder = FieldDescriptors.builder("logEventKey");
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // The nested calls run innermost first, so tags 1, 2 and 3 go to logEventKey, eventCount
        // and inferenceDurationStats.
        BuilderUtils.tag(3, encoding, BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkInstance(obj);
        EncoderContext objectEncoderContext = (EncoderContext) context;
        throw null;
    }
}
