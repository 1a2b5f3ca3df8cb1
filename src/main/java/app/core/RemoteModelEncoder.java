/*
 * Shared ObjectEncoder whose class initializer starts a descriptor builder named
 * "remoteModelOptions" and passes it through nested BuilderUtils calls with tags 1 to 4 and the
 * names "localModelOptions", "errorCodes" and "modelInitializationMs".
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import util.BuilderUtils;

public final class RemoteModelEncoder implements ObjectEncoder {
    public static final RemoteModelEncoder INSTANCE = new RemoteModelEncoder();

    static {
        // Field descriptors, tagged in order.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("remoteModelOptions");
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The innermost call with tag 1 and "localModelOptions" runs first, and this outer tag
        // call with 4 runs last on the result.
        BuilderUtils.tag(4, encoding,
                BuilderUtils.tagAndStart(3, encoding, BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "localModelOptions"), "errorCodes"),
                "modelInitializationMs"));
    }

    @Override
    public final void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
