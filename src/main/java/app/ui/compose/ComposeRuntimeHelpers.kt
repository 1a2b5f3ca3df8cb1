@file:JvmName("ComposeRuntimeHelpers")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

// The outlines (of ComposeUiNode updates) that the compiled layouts (Box, Row, Column: Layout + ReusableComposeNode, inlined)
// share; Java cannot reach Updater and SkippableUpdater, which are value classes.

/** Updater.set: applies [value] to the node when inserting or when it changed. */
fun <T, V> set(composer: Composer, value: V, setter: Function2<T, V, Unit>) {
    Updater<T>(composer).set(value, setter)
}

/** The tail of Updater.set for the composite key hash, once the caller saw it changed. */
fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) {
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

/** Runs the modifier materializer on the new node, then opens the content group [key]. */
fun <T> invokeMaterializer(changed: Int, materializer: Function3<SkippableUpdater<T>, Composer, Int, Unit>, updater: Composer, composer: Composer, key: Int) {
    materializer.invoke(SkippableUpdater<T>(updater), composer, changed)
    composer.startReplaceableGroup(key)
}

/** Closes four levels in order: a node where the flag is true, else a group. */
fun endLayoutGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    for (node in booleanArrayOf(first, second, third, fourth)) if (node) composer.endNode() else composer.endReplaceableGroup()
}
