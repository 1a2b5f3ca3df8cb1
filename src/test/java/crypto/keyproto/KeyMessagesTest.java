/*
 * Checks the key protobuf messages by round trips through bytes: each value set through a static
 * setter must parse back from the message's own bytes, and the same bytes must parse as Tink's
 * AesGcmKeyFormat or AesGcmKey with the same value, which shows the field numbers match. The
 * version message's default instance must survive empty input and a toBuilder round trip.
 */
package crypto.keyproto;

import static org.junit.Assert.assertEquals;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import org.junit.Test;

public class KeyMessagesTest {
    /**
     * The empty registry lets parseFrom run without resolving any extensions.
     */
    private static final ExtensionRegistryLite NONE = ExtensionRegistryLite.getEmptyRegistry();

    @Test
    public void keyMessagesRoundTripThroughBytesUnderTinksFieldNumbers() throws Exception {
        // The message is built empty, and its field is set afterwards through the static setter.
        KeySizeMessage format = (KeySizeMessage) KeySizeMessage.newBuilder().build();
        KeySizeMessage.setKeySize(format, 32);
        assertEquals(32, KeySizeMessage.parseFrom(format.toByteString(), NONE).getKeySize());
        // Tink's own message reads 32 from the same bytes, so the key-size field number agrees.
        assertEquals(32, AesGcmKeyFormat.parseFrom(format.toByteString()).getKeySize());

        ByteString secret = ByteString.copyFrom(new byte[] {1, 2, 3, 4});
        KeyValueMessage key = (KeyValueMessage) KeyValueMessage.newBuilder().build();
        KeyValueMessage.setKeyValue(key, secret);
        KeyValueMessage read = KeyValueMessage.parseFrom(key.toByteString(), NONE);
        assertEquals(secret, read.getKeyValue());
        // The version was never set, so it reads back as the default 0.
        assertEquals(0, read.getVersion());
        // Tink's AesGcmKey reads the same bytes, so the key-value field number agrees.
        assertEquals(secret, AesGcmKey.parseFrom(key.toByteString()).getKeyValue());

        KeyValueMessageCopy copy = (KeyValueMessageCopy) KeyValueMessageCopy.newBuilder().build();
        KeyValueMessageCopy.setKeyValue(copy, secret);
        assertEquals(secret, KeyValueMessageCopy.parseFrom(copy.toByteString(), NONE).getKeyValue());

        // Empty bytes parse to a message equal to the default instance.
        assertEquals(VersionMessage.getDefaultInstance(), VersionMessage.parseFrom(ByteString.EMPTY, NONE));
        assertEquals(VersionMessage.defaultInstance(), VersionMessage.defaultInstance().toBuilder().build());
    }
}
