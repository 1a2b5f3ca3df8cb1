package app.core;

import common.DescriptorBuilder;
import encoding.Encoder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import util.BuilderUtils;

public final class RecognitionEventEncoder implements Encoder {
    /**
     * Stateless encoder shared through INSTANCE; the descriptor is built once, at class load.
     */
    public static final RecognitionEventEncoder INSTANCE = new RecognitionEventEncoder();

    static {
        // Field descriptors, tagged in order.
        DescriptorBuilder builder = FieldDescriptors.builder("errorCode");
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // The nested calls run innermost first, so tags 1 to 5 go to errorCode, hasResult,
        // isColdCall, imageInfo and recognizerOptions.
        BuilderUtils.tag(5, encoding,
                BuilderUtils.tagAndStart(4, encoding,
                BuilderUtils.tagAndStart(3, encoding, BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "hasResult"), "isColdCall"), "imageInfo"),
                "recognizerOptions"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkInstance(obj);
        EncoderContext objectEncoderContext = (EncoderContext) context;
        throw null;
    }
}
