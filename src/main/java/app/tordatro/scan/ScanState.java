package app.tordatro.scan;

/**
 * What the scan screen shows: IdleState, LoadingState, SuccessState or ErrorState.
 */
public abstract class ScanState {
}
