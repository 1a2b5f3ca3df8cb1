package app.core;

import java.util.Map;

/**
 * A compact hash map whose values MultimapView (kind 1) shows; once it outgrows its arrays it keeps
 * its entries in the delegate map.
 */
public interface CompactMap extends Map {
    /** The map that now holds the entries, or null while the compact arrays do. */
    Map delegateOrNull();
}
