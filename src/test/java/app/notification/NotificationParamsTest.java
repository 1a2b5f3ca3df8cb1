/*
 * Checks NotificationParams in its two roles under Robolectric. Built from a push Bundle, it
 * resolves a key by its short or long spelling, looks up a localised string through the _loc_key
 * resource name in a given package, parses the _loc_args JSON array into strings, and parses the
 * event time or gives null. Built around a CodedOutputStream, it writes zigzag and unsigned varint
 * fields that the protobuf reader decodes back to the same values.
 */
package app.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own start is not needed here
public class NotificationParamsTest {

    @Test
    public void readsTitleBodyLocalisedKeysAndEventTimeFromAPushBundle() {
        Bundle data = new Bundle();
        data.putString("gcm.notification.title", "Nuevo pedido"); // the long spelling of gcm.n.title
        data.putString("gcm.n.body_loc_key", "ok");
        data.putString("gcm.n.body_loc_args", "[\"A\", 2]");
        data.putString("gcm.n.event_time", "1700000000000");
        // The params are built before the Bundle is changed below.
        NotificationParams params = new NotificationParams(data);
        data.putString("gcm.n.title", "changed later"); // the params keep their own copy
        Resources resources = ApplicationProvider.getApplicationContext().getResources();

        assertEquals("Nuevo pedido", params.getString("gcm.n.title"));
        // The _loc_key value "ok" is a string resource name in the "android" package, so the
        // result must be the platform's own ok string.
        assertEquals(resources.getString(android.R.string.ok), params.getLocalizedString(resources, "android", "gcm.n.body"));
        // JSON numbers come back as strings: 2 becomes "2".
        assertArrayEquals(new Object[] {"A", "2"}, params.getLocArgs("gcm.n.body"));
        // No ticker keys are present, so the lookup gives null rather than failing.
        assertNull(params.getLocalizedString(resources, "android", "gcm.n.ticker"));
        assertEquals(Long.valueOf(1700000000000L), params.getEventTime());

        data.putString("gcm.n.event_time", "soon");
        // A value that isn't a number gives null, not an exception; a new params object is needed
        // because the first keeps its own copy.
        assertNull(new NotificationParams(data).getEventTime());
    }

    @Test
    public void writesZigzagAndUnsignedVarintsAsTheirSizesAndReadersExpect() throws IOException {
        // 32 bytes is well above the 8 bytes the two fields need.
        byte[] bytes = new byte[32];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // The Object cast picks the constructor that writes to a stream instead of the Bundle one.
        NotificationParams writer = new NotificationParams((Object) out);
        // Zigzag maps -3 to 5, so the value takes one byte after a one-byte tag.
        writer.writeSInt64(1, -3L);
        writer.writeUInt32(2, 0x80000000); // high bit set: five bytes, not a sign-extended ten
        // Flushing pushes buffered bytes into the array before they are counted.
        out.flush();

        // Both writes must match the library's own size sums: 2 bytes for the sint64 field plus 6
        // for the uint32 field (1 tag byte and 5 value bytes), 8 in total.
        assertEquals(CodedOutputStream.computeSInt64Size(1, -3L) + CodedOutputStream.computeUInt32Size(2, 0x80000000), out.getTotalBytesWritten());
        CodedInputStream in = CodedInputStream.newInstance(bytes, 0, out.getTotalBytesWritten());
        // A tag is the field number shifted left by 3 with wire type 0 for varints: 1 gives 8 and
        // 2 gives 16.
        assertEquals(8, in.readTag());
        assertEquals(-3L, in.readSInt64());
        assertEquals(16, in.readTag());
        assertEquals(0x80000000, in.readUInt32());
        // Nothing beyond the two fields was written.
        assertTrue(in.isAtEnd());
    }
}
