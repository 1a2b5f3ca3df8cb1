/*
 * The same step as LayoutOutlines.materializeContent, except that the updater is made here by
 * boxing updaterComposer into the SkippableUpdater inline class through its box-impl function, and
 * changed arrives already boxed.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import app.compose.Mangled;

import kotlin.jvm.functions.Function3;

/**
 * The materialize step of the composables' layout code, with the updater boxed as SkippableUpdater.
 */
public final class MaterializerOutline {
    /** Runs the modifier materializer on the composer's node, then opens the content group key. */
    public static void materializeContent(Composer composer, Function3 materializer, Composer updaterComposer, Integer changed, int key) {
        materializer.invoke(Mangled.call(SkippableUpdater.class, "box-impl", updaterComposer), composer, changed);
        composer.startReplaceableGroup(key);
    }
}
