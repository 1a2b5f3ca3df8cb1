/*
 * Touching each INSTANCE in the array initializer loads that encoder's class, so any failure while
 * building its descriptors fails the test before the loop runs. Each encoder of app.core and
 * app.metrics.encoders is then handed a String and a null as the event.
 */
package app.core;

import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.ObjectEncoder;
import org.junit.Test;

public class LogEventEncodersTest {

    @Test
    public void encodersBuildTheirTaggedDescriptorsAndTakeOnlyTheirNeverBuiltEvent() {
        // class init builds every descriptor with its protobuf tag; encode is "throw null" as in the library
        ObjectEncoder[] encoders = {ApiEncoder.INSTANCE, BenchmarkEncoder.INSTANCE, BoundingBoxEncoder.INSTANCE,
            CaptureOptionsEncoder.INSTANCE, DetectorEventEncoder.INSTANCE, DurationEncoder.INSTANCE,
            ErrorCodeEncoder.INSTANCE, ErrorDetailEncoder.INSTANCE, ErrorSpaceEncoder.INSTANCE,
            ErrorStatusEncoder.INSTANCE, FaceMeshOptionsEncoder.INSTANCE, InferenceEventEncoder.INSTANCE,
            InferenceParamsEncoder.INSTANCE, InferenceStatsEncoder.INSTANCE, LanguageIdOptionsEncoder.INSTANCE,
            LogEventEncoder.INSTANCE, OptionsEncoder.INSTANCE, OptionsErrorEncoder.INSTANCE,
            OptionsEventEncoder.INSTANCE, RecognitionEventEncoder.INSTANCE, RemoteModelEncoder.INSTANCE,
            SubjectSegmenterEncoder.INSTANCE, TimedErrorEncoder.INSTANCE,
            app.metrics.encoders.ErrorCodeEncoder.INSTANCE, app.metrics.encoders.ErrorDurationEncoder.INSTANCE,
            app.metrics.encoders.InferenceEventEncoder.INSTANCE, app.metrics.encoders.InferenceEventEncoderAlt.INSTANCE,
            app.metrics.encoders.InferenceEventEncoderBeta.INSTANCE, app.metrics.encoders.MetricResultEncoder.INSTANCE,
            app.metrics.encoders.ResultOkEncoder.INSTANCE, app.metrics.encoders.SampleMetricsEncoder.INSTANCE};
        for (ObjectEncoder encoder : encoders) {
            // A String is not the encoder's event type, so the cast fails with ClassCastException;
            // a null event passes the cast and reaches the throw null, which raises
            // NullPointerException.
            assertThrows(ClassCastException.class, () -> encoder.encode("event", null));
            assertThrows(NullPointerException.class, () -> encoder.encode(null, null));
        }
    }
}
