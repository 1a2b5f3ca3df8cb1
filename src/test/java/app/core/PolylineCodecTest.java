/*
 * Checks PolylineCodec.decode against the format's published example and checks that an empty
 * string yields an empty list of points rather than failing.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import delivery.LatLng;
import java.util.List;
import org.junit.Test;

public class PolylineCodecTest {

    @Test
    public void decodesSignedDeltasOfSeveralChunksIntoPoints() {
        // the format's published example: three points, negative and multi-chunk deltas
        assertEquals(List.of(new LatLng(38.5, -120.2), new LatLng(40.7, -120.95), new LatLng(43.252, -126.453)),
                PolylineCodec.decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@"));
        assertEquals(List.of(), PolylineCodec.decode(""));
    }
}
