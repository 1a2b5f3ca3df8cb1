/*
 * Static helpers that bundle Composer calls the layout code repeats. Each must pair with the
 * groups around it: materializeContent opens a replaceable group, which a later close such as
 * endGroups ends.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared steps of the composables' layout code: the composite key hash, the materialized content
 * and the closing groups.
 */
public final class LayoutOutlines {
    /** Updater.set of the composite key hash: remembers it and applies setter to the node. */
    public static void setCompositeKeyHash(int keyHash, Composer composer, int appliedKeyHash, Function2 setter) {
        // The key hash is stored in the current slot before setter is applied to the node with
        // appliedKeyHash.
        composer.updateRememberedValue(keyHash);
        composer.apply(appliedKeyHash, setter);
    }

    /** Runs the modifier materializer with updater, then opens the content group key. */
    public static void materializeContent(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** Closes four groups in a row: a true one ends the node, a false one a replaceable group. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        // Closes the groups in argument order, innermost first: endGroups(c, true, false, false,
        // false) ends a node, then three replaceable groups.
        for (boolean node : new boolean[]{first, second, third, fourth}) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }
}
