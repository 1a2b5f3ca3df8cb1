/*
 * Stateless Settings implementation shared through the Default instance. Any two instances compare
 * equal and share one fixed hash code.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import prefs.Settings;

import java.util.Arrays;

public final class EmptySettings implements Settings {
    public static final EmptySettings Default = new EmptySettings();

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmptySettings)) return false;
        // Every comparison is null against null and so always true, leaving the type check as the
        // only real test.
        return Intrinsics.areEqual((Object) null, null)
               && Intrinsics.areEqual((Object) null, null)
               && Intrinsics.areEqual((Object) null, null)
               && Intrinsics.areEqual((Object) null, null)
               && Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        // The hash comes from a constant nine-element array, so it is the same for every instance.
        return Arrays.hashCode(new Object[]{
            Boolean.FALSE,
            Boolean.FALSE,
            null,
            Boolean.FALSE,
            Boolean.FALSE,
            null,
            null,
            null,
            null,
        });
    }
}
