package camera;

import kotlin.jvm.functions.Function0;

/**
 * Merged lambda: invoke hands back the value captured at construction. Kind 14 is a handshake's
 * copied peer-certificate list, read lazily by okhttp3.Handshake.
 */
public final class CapturedValueLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public CapturedValueLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        return captured;
    }
}
