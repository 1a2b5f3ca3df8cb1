/*
 * Writes parcelable values into an Android Parcel and reads them back through their CREATOR under
 * Robolectric, checking that each field, nested parcels included, comes back in the slot it was
 * written from. The nested DetectionResultParcel and DeviceInfoParcel fill the result's poseInfo
 * and extraInfo, and a field left unset must come back null.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelsTest {

    /**
     * Each round trip uses a parcel from the pool that is not recycled afterwards.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Reading starts at the data position, which sits at the end after writing; rewinding to 0
        // makes the creator read what was written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void parcelsComeBackFromTheirTaggedFields() {
        DetectionResultParcel event = new DetectionResultParcel();
        event.sessionId = "summary";
        event.requestId = "status";
        DeviceInfoParcel license = new DeviceInfoParcel();
        license.sdkVersion = "doc";
        license.batteryLevel = "last";
        // Arguments map to version 7, label "shown", data, corners, flags 256, textInfo, poseInfo
        // (event) and extraInfo (license); the other arguments are not checked.
        FaceDetectionResult result = new FaceDetectionResult(7, "raw", "shown", new byte[] {1, 2},
                new Point[] {new Point(3, 4)}, 256, null, null, null, new TextInfo("ssid", 2, "secret"),
                null, null, event, null, license);

        FaceDetectionResult read = roundTrip(result, FaceDetectionResult.CREATOR);
        assertEquals(7, read.version);
        assertEquals("shown", read.label);
        assertArrayEquals(new byte[] {1, 2}, read.data);
        assertEquals(new Point(3, 4), read.corners[0]);
        assertEquals(256, read.flags);
        // TextInfo("ssid", 2, "secret") comes back with script from its third argument and
        // confidence from its second.
        assertEquals("secret", read.textInfo.script);
        assertEquals(2, read.textInfo.confidence);
        assertEquals("status", read.poseInfo.requestId);
        // locale was never set, so a null string survives the round trip as null.
        assertNull(read.poseInfo.locale);
        assertEquals("last", read.extraInfo.batteryLevel);
        // StatusFlags goes through its own creator; its boolean must come back true.
        assertTrue(roundTrip(new StatusFlags(5, true), StatusFlags.CREATOR).enabled);
    }
}
