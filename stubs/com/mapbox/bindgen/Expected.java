// Stand-in for the Mapbox SDK (not served): only the members the app calls. Nothing is drawn.
package com.mapbox.bindgen;

/**
 * An error or a value; the stand-in only needs the transformer type that maps either one.
 */
public final class Expected<E, V> {
    private Expected() {
    }

    public interface Transformer<T, R> {
        R invoke(T input);
    }
}
