package app.tordatro.scan;

public final class LoadingState extends ScanState {
    /**
     * A code is being logged in with; one shared instance.
     */
    public static final LoadingState INSTANCE = new LoadingState();
}
