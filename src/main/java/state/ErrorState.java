/*
 * The one phase that carries data; each failure gets a new instance, unlike the shared phases of
 * InstallPhase.
 */
package state;

/** The download or install failed with this message. */
public final class ErrorState extends InstallPhase {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }
}
