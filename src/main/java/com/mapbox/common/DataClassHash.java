package com.mapbox.common;

/**
 * R8 outlines of the data classes' generated hashCode (no library counterpart; not Mapbox code).
 */
public final class DataClassHash {
    private DataClassHash() {
    }

    /** One step of a data-class hashCode: (acc + value) * factor. */
    public static int stepInt(int value, int acc, int factor) {
        return (value + acc) * factor;
    }

    /** One step of a data-class hashCode: (acc + value.hashCode()) * factor. */
    public static int stepString(String value, int acc, int factor) {
        return (value.hashCode() + acc) * factor;
    }
}
