/*
 * Applies one download event to the update view model's state. Progress sets the percent, a ready
 * file starts installing or waits for install permission, an error stores its message, and the
 * empty event changes nothing. create makes a copy that holds the event in value, and invoke runs
 * that copy's body directly and returns Unit.
 */
package app.update.ui;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.update.ApkInstaller;
import download.ErrorEvent;
import download.NoneEvent;
import download.ProgressEvent;
import download.ReadyEvent;
import download.UpdateEvent;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import state.ErrorState;
import state.InstallPhase;
import state.UpdateState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InstallStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The event for this run. It is set only on copies made by create, so it is null on the
     * collector built by the constructor.
     */
    public Object value;
    public final UpdateViewModel viewModel;

    public InstallStateCollector(UpdateViewModel viewModel, Continuation frame) {
        super(2, frame);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        InstallStateCollector collector = new InstallStateCollector(viewModel, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A new collector is made for each event, so successive events never share value.
        InstallStateCollector collector = (InstallStateCollector) create((UpdateEvent) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure.
        ResultKt.throwOnFailure(result);
        UpdateEvent updateEvent = (UpdateEvent) value;
        if (updateEvent instanceof ProgressEvent) {
            MutableStateFlow stateFlow = viewModel.stateFlow;
            stateFlow.setValue(
                    UpdateState.copy(
                            (UpdateState) stateFlow.getValue(),
                            null,
                            ((ProgressEvent) updateEvent).percent,
                            23
                    )
            );
        } else if (updateEvent instanceof ReadyEvent) {
            ReadyEvent readyEvent = (ReadyEvent) updateEvent;
            // Kept on the view model so installPendingApk can send this event through again later.
            viewModel.pendingApkFile = readyEvent.file;
            ApkInstaller installer = viewModel.installer;
            // Whether the package manager lets this app request package installs decides between
            // installing and waiting for permission.
            boolean canInstall = installer.context.getPackageManager().canRequestPackageInstalls();
            MutableStateFlow stateFlow = viewModel.stateFlow;

            // The installing phase is published before installApk is called.
            if (canInstall) {
                stateFlow.setValue(
                        UpdateState.copy(
                                (UpdateState) stateFlow.getValue(),
                                InstallPhase.installing,
                                0,
                                27
                        )
                );
                installer.installApk(readyEvent.file);
            } else
                stateFlow.setValue(
                        UpdateState.copy(
                                (UpdateState) stateFlow.getValue(),
                                InstallPhase.awaitingPermission,
                                0,
                                27
                        )
                );
        } else if (updateEvent instanceof ErrorEvent) {
            // The error message is wrapped in ErrorState and passed in the slot the other branches
            // use for the phase.
            MutableStateFlow stateFlow = viewModel.stateFlow;
            stateFlow.setValue(
                    UpdateState.copy(
                            (UpdateState) stateFlow.getValue(),
                            new ErrorState(((ErrorEvent) updateEvent).message),
                            0,
                            27
                    )
            );
        } else if (!Intrinsics.areEqual(updateEvent, NoneEvent.INSTANCE))
            throw new NoWhenBranchMatchedException();

        // NoneEvent leaves the state unchanged. Any other unknown event type has already thrown
        // NoWhenBranchMatchedException.
        return Unit.INSTANCE;
    }
}
