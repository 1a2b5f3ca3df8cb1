/*
 * Helpers for Firebase encoder field descriptors: tag attaches a protobuf annotation carrying a
 * tag number and int encoding to a builder and builds it, and tagAndStart does the same and then
 * hands back a fresh builder for the following field, so a run of descriptors can be built one
 * after another. checkInstance lets only a null event through and throws for anything else.
 */
package util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Shared steps of the log-event encoders of app.core and app.metrics.encoders.
 */
public final class BuilderUtils {
    /** Builds the descriptor under protobuf tag tagNumber. */
    public static FieldDescriptor tag(int tagNumber, Protobuf.IntEncoding encoding, FieldDescriptor.Builder builder) {
        // The inner build makes the annotation; the outer build produces the descriptor that
        // carries it as its property.
        return builder.withProperty(new AtProtobuf().tag(tagNumber).intEncoding(encoding).build()).build();
    }

    /** Builds the descriptor under tag tagNumber and starts the next one, named next. */
    public static FieldDescriptor.Builder tagAndStart(int tagNumber, Protobuf.IntEncoding encoding, FieldDescriptor.Builder builder, String next) {
        // The built descriptor is not returned; the caller only receives the new builder for the
        // next field.
        tag(tagNumber, encoding, builder);
        return FieldDescriptor.builder(next);
    }

    /** The cast to the encoder's log event, a type that is never built here: only null passes. */
    public static void checkInstance(Object event) {
        // The exception message is the class name of the rejected event.
        if (event != null) {
            throw new ClassCastException(event.getClass().getName());
        }
    }
}
