package app.update.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.update.ApkInstaller;
import app.update.UpdateDownloadLauncher;
import app.update.data.UpdateInfo;

import download.ReadyEvent;
import download.UpdateEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import state.InstallPhase;
import state.UpdateState;

/**
 * Holds the update state, the installer and the pending APK file.
 */
public final class UpdateViewModel extends ViewModel {

    public final ApkInstaller installer;
    public final MutableStateFlow stateFlow;

    public final StateFlow stateFlowReader;

    public Job downloadJob;

    public File pendingApkFile;

    public UpdateViewModel(UpdateInfo info, boolean canPostpone, ApkInstaller installer) {
        Intrinsics.checkNotNullParameter(info, "info");

        this.installer = installer;
        // The starting state holds info and canPostpone. stateFlowReader wraps this same cell, so
        // readers see every later update.
        stateFlow = StateFlowKt.MutableStateFlow(new UpdateState(info, canPostpone, null, 0));
        stateFlowReader = FlowKt.asStateFlow(stateFlow);
    }

    /** "Actualizar ahora" and "Reintentar": downloads the release's APK from the start, each event applied to the state. */
    public void startDownload() {
        if (downloadJob != null) downloadJob.cancel(null);
        UpdateState state = (UpdateState) stateFlow.getValue();
        stateFlow.setValue(UpdateState.copy(state, InstallPhase.downloading, 0, 0));
        UpdateDownloadLauncher launcher = new UpdateDownloadLauncher(state.info.getLatestVersionName(), installer, state.info.getDownloadUrl());
        Function2 download = (scope, frame) -> launcher.launch((ProducerScope<UpdateEvent>) scope, (Continuation<? super Unit>) frame);
        downloadJob = FlowKt.launchIn(FlowKt.onEach(FlowKt.callbackFlow(download), new InstallStateCollector(this, null)), ViewModelKt.getViewModelScope(this));
    }

    /** Back from the install settings: installs the downloaded APK, or keeps waiting while installs are not allowed. */
    public void installPendingApk() {
        if (pendingApkFile != null) new InstallStateCollector(this, null).invoke(new ReadyEvent(pendingApkFile), null);
    }
}
