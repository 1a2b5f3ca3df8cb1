package crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyValueMessageCopyBuilder extends GeneratedMessageLite.Builder
        implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        GeneratedMessageLite instance = super.getDefaultInstanceForType();
        return instance;
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    public KeyValueMessageCopyBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
