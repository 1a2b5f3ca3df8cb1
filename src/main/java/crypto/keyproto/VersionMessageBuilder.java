package crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class VersionMessageBuilder extends com.google.crypto.tink.shaded.protobuf.y_2
        implements com.google.crypto.tink.shaded.protobuf.Y_2 {
    @Override
    public final GeneratedMessageLite a() {
        GeneratedMessageLite instance = w;
        return instance;
    }

    @Override
    public final Object clone() {
        return e_3();
    }

    public VersionMessageBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
