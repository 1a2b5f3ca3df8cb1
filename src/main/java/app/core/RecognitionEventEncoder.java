/*
 * Shared ObjectEncoder whose class initializer starts a descriptor builder named "errorCode" and
 * passes it through nested BuilderUtils calls with tags 1 to 5 and the names "hasResult",
 * "isColdCall", "imageInfo" and "recognizerOptions".
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import util.BuilderUtils;

public final class RecognitionEventEncoder implements ObjectEncoder {
    public static final RecognitionEventEncoder INSTANCE = new RecognitionEventEncoder();

    static {
        // Field descriptors, tagged in order.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Arguments are evaluated inside out: tagAndStart with tag 1 and "hasResult" runs first,
        // and this outer tag call with 5 runs last on the chain's result.
        BuilderUtils.tag(5, encoding,
                BuilderUtils.tagAndStart(4, encoding,
                BuilderUtils.tagAndStart(3, encoding, BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "hasResult"), "isColdCall"), "imageInfo"),
                "recognizerOptions"));
    }

    @Override
    public final void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
