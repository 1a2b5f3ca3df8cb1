/*
 * Scan state that carries an error message, with value equality: two ErrorStates are equal exactly
 * when their messages are equal, and hashCode and toString both come from the message alone.
 */
package app.tordatro.scan;

import strings.BuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ScanState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // Intrinsics.areEqual handles null, so two null messages also count as equal.
        if (!Intrinsics.areEqual(this.message, errorState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderUtils.finish(new StringBuilder("Error(message="), this.message, ")");
    }
}
