package crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.e0_2;
import com.google.crypto.tink.shaded.protobuf.k_2;

import enumsupport.EnumOrdinals;

public final class KeyValueMessageCopy extends GeneratedMessageLite {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile e0_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueMessageCopy DEFAULT_INSTANCE = new KeyValueMessageCopy();
    private int version_;
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyValueMessageCopy.class, DEFAULT_INSTANCE);
    }

    public static void setKeyValue(KeyValueMessageCopy message, k_2 value) {
        message.keyValue_ = value;
    }

    public static KeyValueCopyBuilder newBuilder() {
        return (KeyValueCopyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyValueMessageCopy parseFrom(ByteString byteString, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return (KeyValueMessageCopy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static void clearVersion(KeyValueMessageCopy message) {
        message.version_ = 0;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    @Override
    public final Object l(int method) {
        switch (EnumOrdinals.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new KeyValueMessageCopy();
            case 4:
                return new KeyValueCopyBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                e0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessageCopy.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.z_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
