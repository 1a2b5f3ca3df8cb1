/*
 * Set base whose equals and hashCode copy the elements into a new HashSet on each call, so the
 * results follow the java.util.Set contract against any Set.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
    public transient ImmutableList asList;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return new HashSet(this).equals(obj);
    }

    @Override
    public final int hashCode() {
        return new HashSet(this).hashCode();
    }
}
