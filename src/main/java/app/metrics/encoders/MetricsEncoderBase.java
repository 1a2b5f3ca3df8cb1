/*
 * Abstract class with no fields or methods, so it cannot be instantiated by itself.
 */
package app.metrics.encoders;

public abstract class MetricsEncoderBase {
}
