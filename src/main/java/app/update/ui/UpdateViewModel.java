package app.update.ui;

import androidx.lifecycle.g0_2;

import app.update.ApkInstaller;

import flow.ReadOnlyStateCell;
import flow.StateCell;
import flow.StateCells;

import jobs.WorkHandle;

import java.io.File;

import lang.Checks;

import release.UpdateInfo;

import state.UpdateState;

/**
 * Holds the update state, the installer and the pending APK file.
 */
public final class UpdateViewModel extends g0_2 {

    public final ApkInstaller installer;
    public final StateCell stateFlow;

    public final ReadOnlyStateCell stateFlowReader;

    public WorkHandle pendingResult;

    public File pendingApkFile;

    public UpdateViewModel(UpdateInfo info, boolean isPostponed, ApkInstaller installer) {
        Checks.checkNotNullParameter(info, "info");

        this.installer = installer;
        // The starting state holds info and isPostponed. stateFlowReader wraps this same cell, so
        // readers see every later update.
        stateFlow = StateCells.create(new UpdateState(info, isPostponed, null, 0, 28));
        stateFlowReader = new ReadOnlyStateCell(stateFlow);
    }
}
