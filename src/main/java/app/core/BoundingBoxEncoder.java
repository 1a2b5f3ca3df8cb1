package app.core;

import common.DescriptorBuilder;
import encoding.Encoder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import util.BuilderUtils;

public final class BoundingBoxEncoder implements Encoder {
    /**
     * Stateless encoder shared through INSTANCE; the descriptor is built once, at class load.
     */
    public static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();

    static {
        // Field descriptors, tagged in order.
        DescriptorBuilder builder = FieldDescriptors.builder("width");
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // The nested calls run innermost first, so tags 1 to 4 go to width, height, startX and
        // startY.
        BuilderUtils.tag(4, encoding, BuilderUtils.tagAndStart(3, encoding, BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "height"), "startX"), "startY"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkInstance(obj);
        EncoderContext objectEncoderContext = (EncoderContext) context;
        throw null;
    }
}
