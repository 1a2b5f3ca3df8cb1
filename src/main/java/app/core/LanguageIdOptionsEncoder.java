/*
 * Shared ObjectEncoder whose class initializer starts a descriptor builder named
 * "identifyLanguageConfidenceThreshold" and passes it through BuilderUtils with tags 1 to 3 and
 * the names "identifyAllLanguagesConfidenceThreshold" and "confidenceThreshold".
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import util.BuilderUtils;

public final class LanguageIdOptionsEncoder implements ObjectEncoder {
    public static final LanguageIdOptionsEncoder INSTANCE = new LanguageIdOptionsEncoder();

    static {
        // Field descriptors, tagged in order.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("identifyLanguageConfidenceThreshold");
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The innermost call with tag 1 runs first, then tag 2, and this outer tag call with 3
        // runs last on the result.
        BuilderUtils.tag(3, encoding,
                BuilderUtils.tagAndStart(2, encoding, BuilderUtils.tagAndStart(1, encoding, builder, "identifyAllLanguagesConfidenceThreshold"),
                "confidenceThreshold"));
    }

    @Override
    public final void encode(Object event, Object context) {
        BuilderUtils.checkInstance(event);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
