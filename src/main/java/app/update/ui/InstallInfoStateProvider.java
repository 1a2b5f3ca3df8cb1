package app.update.ui;

import collections.ArrayHelpers;

import functions.UnitCallback;

import lang.Checks;

import params.ParameterList;

import release.UpdateInfo;

/**
 * Supplies info and postponed as a two-element parameter list, info first.
 */
public final class InstallInfoStateProvider implements UnitCallback {
    public final UpdateInfo info;
    public final boolean postponed;

    public InstallInfoStateProvider(UpdateInfo info, boolean postponed) {
        this.info = info;
        this.postponed = postponed;
    }

    @Override
    public Object invoke() {
        Object[] values = new Object[2];
        // info is checked before the list is built, so a null throws instead of being stored.
        Checks.checkNotNullParameter(values[0] = info, "$info");
        values[1] = postponed;
        return new ParameterList(ArrayHelpers.toList(values), 2);
    }
}
