/*
 * Returns the stored percent as a boxed Float fraction, so 45 gives 0.45f.
 */
package app.update.ui;

import kotlin.jvm.functions.Function0;

public final class PercentProgressProvider implements Function0 {

    public final int percent;

    public PercentProgressProvider(int percent) {
        this.percent = percent;
    }

    @Override
    public Object invoke() {
        return ((float) percent) / 100;
    }
}
