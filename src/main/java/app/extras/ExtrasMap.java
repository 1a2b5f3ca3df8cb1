package app.extras;

import runtime.Checks;

/**
 * Extras that start as a copy of the given initial extras.
 */
public final class ExtrasMap extends Extras {
    /**
     * The mask is ignored. This always starts from the empty extras.
     */
    public ExtrasMap(int mask) {
        this(EmptyExtras.INSTANCE);
    }

    public ExtrasMap(Extras initialExtras) {
        super();
        Checks.checkParameterNotNull(initialExtras, "initialExtras");
        // Entries are copied with putAll once, at construction.
        this.map.putAll(initialExtras.map);
    }

    @Override
    public final Object get(final ExtrasKey key) {
        return this.map.get(key);
    }
}
