/*
 * A small closed hierarchy: three shared instances, compared by identity, plus ErrorState. The
 * package-private constructor limits subclasses and new instances to this package.
 */
package state;

/** Where the update stands after the prompt: downloading, installing, waiting for the install permission, or failed (ErrorState). */
public class InstallPhase {
    public static final InstallPhase downloading = new InstallPhase();
    public static final InstallPhase installing = new InstallPhase();
    public static final InstallPhase awaitingPermission = new InstallPhase();

    InstallPhase() {
    }
}
