/*
 * An immutable state value; every change goes through copy, which builds a new instance from an
 * old one.
 */
package state;

import app.update.data.UpdateInfo;

/** The update screen's state: the release, whether it may be postponed, the phase (null: the prompt) and the download percent. */
public final class UpdateState {
    public final UpdateInfo info;
    public final boolean canPostpone;
    public final InstallPhase phase;
    public final int percent;

    public UpdateState(UpdateInfo info, boolean canPostpone, InstallPhase phase, int percent) {
        this.info = info;
        this.canPostpone = canPostpone;
        this.phase = phase;
        this.percent = percent;
    }

    /** A copy with the given phase and percent; bit 4 of keep keeps the old phase, bit 8 the old percent. */
    public static UpdateState copy(UpdateState state, InstallPhase phase, int percent, int keep) {
        // For example, keep 8 takes the given phase and the old percent, and keep 4 takes the old
        // phase and the given percent. Keep 12 gives an equal copy, and keep 0 takes both given
        // values. info and canPostpone always come from state.
        return new UpdateState(state.info, state.canPostpone, (keep & 4) != 0 ? state.phase : phase, (keep & 8) != 0 ? state.percent : percent);
    }
}
