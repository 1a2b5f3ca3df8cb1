package app.tordatro.scan;

public final class SuccessState extends ScanState {
    /**
     * The login went through; one shared instance.
     */
    public static final SuccessState INSTANCE = new SuccessState();
}
