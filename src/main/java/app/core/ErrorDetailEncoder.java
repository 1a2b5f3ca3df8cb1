package app.core;

import common.DescriptorBuilder;
import encoding.Encoder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import util.BuilderUtils;

public final class ErrorDetailEncoder implements Encoder {
    /**
     * Stateless encoder shared through INSTANCE; its field descriptor is built once, when the
     * class loads.
     */
    public static final ErrorDetailEncoder INSTANCE = new ErrorDetailEncoder();

    static {
        // Field descriptors, tagged in order.
        DescriptorBuilder builder = FieldDescriptors.builder("errorCode");
        // With only one field, errorCode takes tag 1.
        BuilderUtils.tag(1, NumberEncoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkInstance(obj);
        EncoderContext objectEncoderContext = (EncoderContext) context;
        throw null;
    }
}
