/*
 * A protobuf-lite builder built around the message passed to its constructor. Its two overrides
 * only make getDefaultInstanceForType and clone final and pass them to the superclass unchanged.
 */
package crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyValueMessageBuilder extends GeneratedMessageLite.Builder
        implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    public KeyValueMessageBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
