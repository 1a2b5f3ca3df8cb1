/*
 * dispose shuts the executor down whatever kind holds. shutdown lets tasks already submitted
 * finish but refuses new ones.
 */
package app.dispatch;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.concurrent.ExecutorService;

/**
 * What a DisposableEffect leaves behind; kind 10 shuts the scan screen's camera executor down.
 */
public final class SwitchingDisposable implements DisposableEffectResult {
    public final int kind;
    public final ExecutorService executor;

    public SwitchingDisposable(int kind, ExecutorService executor) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final void dispose() {
        this.executor.shutdown();
    }
}
