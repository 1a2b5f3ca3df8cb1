/*
 * An immutable holder of one int code, fixed at construction.
 */
package app.core;

/**
 * Settings of a log sender: code 0 sends uploads as JSON, any other code as protobuf.
 */
public class LogSettings {
    public final int code;

    public LogSettings(int code) {
        this.code = code;
    }
}
