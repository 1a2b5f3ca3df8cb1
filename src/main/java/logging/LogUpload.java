/*
 * Base of uploadable events: subclasses supply the encoding, and flags is a plain int that is 0
 * until set.
 */
package logging;

/**
 * One log event to upload: flags set sends it at default priority, none as telemetry.
 */
public abstract class LogUpload {
    public int flags;

    /** The event encoded for the given settings code (0 JSON, else protobuf). */
    public abstract byte[] bytes(int code);
}
