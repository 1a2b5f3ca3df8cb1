/*
 * CreationExtras that copies every entry of another extras object into its own map at
 * construction. Lookups read only that copied map.
 */
package app.extras;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extras that start as a copy of the given initial extras.
 */
public final class ExtrasMap extends CreationExtras {
    public ExtrasMap(int mask) {
        // Starts from CreationExtras.Empty, so the instance holds no entries.
        this(CreationExtras.Empty.INSTANCE);
    }

    public ExtrasMap(CreationExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.getExtras$lifecycle_viewmodel().putAll(initialExtras.getExtras$lifecycle_viewmodel());
    }

    @Override
    public final Object get(final CreationExtras.Key key) {
        return this.getExtras$lifecycle_viewmodel().get(key);
    }
}
