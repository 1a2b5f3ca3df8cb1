/*
 * Five untyped public option fields that stay null until set, with no checks and no defaults.
 */
package common;

/**
 * Builder of the inference options that app.core.ResultHolder reads.
 */
public class OptionsBuilder {
    public Object timeout;
    public Object mode;
    public Object useCache;
    public Object useNetwork;
    public Object useDisk;
}
