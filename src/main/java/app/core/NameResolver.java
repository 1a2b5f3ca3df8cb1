/*
 * Abstract hook that resolves a name against a list of entries into a list.
 */
package app.core;

import java.util.List;

public abstract class NameResolver {
    public abstract List resolve(String name, List entries);
}
