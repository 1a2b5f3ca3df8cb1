/*
 * Wraps ReportProblemButtonContent.INSTANCE once, at class load, in a composable lambda created
 * with change tracking off.
 */
package app.delivery.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public abstract class ReportProblemButtonHolder {
    public static final Function3 reportProblemButton;

    static {
        reportProblemButton = ComposableLambdaKt.composableLambdaInstance(-1324178815, false, ReportProblemButtonContent.INSTANCE);
    }
}
