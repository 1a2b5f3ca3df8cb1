/*
 * Packs an update's info and postpone flag into a new Koin ParametersHolder on each invoke.
 */
package app.update.ui;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;

import app.update.data.UpdateInfo;

/**
 * Supplies info and canPostpone as a two-element parameter list, info first.
 */
public final class InstallInfoStateProvider implements Function0 {
    public final UpdateInfo info;
    public final boolean canPostpone;

    public InstallInfoStateProvider(UpdateInfo info, boolean canPostpone) {
        this.info = info;
        this.canPostpone = canPostpone;
    }

    @Override
    public Object invoke() {
        Object[] values = new Object[2];
        // info is stored in slot 0 and then checked, so a null info throws before any holder is
        // built.
        Intrinsics.checkNotNullParameter(values[0] = info, "$info");
        // Autoboxed to Boolean.
        values[1] = canPostpone;
        return new ParametersHolder(ArraysKt.toMutableList(values), null);
    }
}
