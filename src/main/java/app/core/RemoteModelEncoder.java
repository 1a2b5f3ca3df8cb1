package app.core;

import common.DescriptorBuilder;
import encoding.Encoder;
import encoding.EncoderContext;
import encoding.FieldDescriptors;
import util.BuilderUtils;

public final class RemoteModelEncoder implements Encoder {
    /**
     * Stateless encoder shared through INSTANCE; the descriptor is built once, at class load.
     */
    public static final RemoteModelEncoder INSTANCE = new RemoteModelEncoder();

    static {
        // Field descriptors, tagged in order.
        DescriptorBuilder builder = FieldDescriptors.builder("remoteModelOptions");
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // The nested calls run innermost first, so tags 1 to 4 go to remoteModelOptions,
        // localModelOptions, errorCodes and modelInitializationMs.
        BuilderUtils.tag(4, encoding,
                BuilderUtils.tagAndStart(3, encoding, BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "localModelOptions"), "errorCodes"),
                "modelInitializationMs"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BuilderUtils.checkInstance(obj);
        EncoderContext objectEncoderContext = (EncoderContext) context;
        throw null;
    }
}
