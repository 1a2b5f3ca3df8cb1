/*
 * Holds three ascending int thresholds, 5, 18 and 26, each assigned once in a static initializer.
 */
package app.core;

public abstract class ThresholdConstants {
    public static final int MAX_LEVEL;
    public static final int MID_LEVEL;
    public static final int MIN_LEVEL;

    static {
        MIN_LEVEL = 5;
        MID_LEVEL = 18;
        MAX_LEVEL = 26;
    }
}
