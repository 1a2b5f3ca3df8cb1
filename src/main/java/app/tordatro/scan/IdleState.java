/*
 * State a scan starts in; ScanViewModel seeds its state flow with this single shared instance.
 */
package app.tordatro.scan;

public final class IdleState extends ScanState {
    public static final IdleState INSTANCE = new IdleState();
}
