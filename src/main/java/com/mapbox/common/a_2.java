package com.mapbox.common;

/**
 * R8 outlines of the data classes' generated hashCode (no library counterpart; not Mapbox code).
 */
public final class a_2 {
    private a_2() {
    }

    /** One step of a data-class hashCode: (acc + i) * factor. */
    public static int d(int i, int acc, int factor) {
        return (i + acc) * factor;
    }

    /** One step of a data-class hashCode: (acc + s.hashCode()) * factor. */
    public static int e(String s, int acc, int factor) {
        return (s.hashCode() + acc) * factor;
    }
}
