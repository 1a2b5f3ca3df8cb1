package app.core;

/**
 * The mode of an inference result that ResultHolder carries; no value is named by the code here.
 */
public enum ResultMode {
}
