/*
 * Re-invokes one of two composables with the composer it receives, so a composable can run again
 * with its original arguments. Each call ORs 1 into the stored flags and passes the result through
 * updateChangedFlags. The stored mask goes on as the last argument.
 */
package app.tordatro.scan;

import androidx.compose.material3.ButtonKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The constructor sets kind. The (Modifier, Function0, int, int) constructor gives 0 and calls
 * PermissionRequest; the (Function0, Modifier, int, int) one gives 1 and calls the gallery Button.
 */
public final class ButtonLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;
    public final int mask;

    public ButtonLambda(Modifier modifier, Function0 onClick, int flags, int mask) {
        this.kind = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // kind is final and fixed by the constructor overload, so each instance always takes the
        // same branch, and any value other than 0 lands in the default branch.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.onClick, "$onOpenSettings");
                ScanScreen.PermissionRequest(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
                break;
            default:
                // The Button call ORs 508 into the stored mask, so those bits are set whatever
                // mask the caller passed in.
                Intrinsics.checkNotNullParameter(this.onClick, "$onClick");
                // The gallery button: a Button around its row content, the rest at Button's defaults.
                ButtonKt.Button(this.onClick, this.modifier, false, null, null, null, null, null, null, (Function3) ScanComposables.galleryButtonLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask | 508);
                break;
        }
        return unitValue;
    }

    public ButtonLambda(Function0 onClick, Modifier modifier, int flags, int mask) {
        this.kind = 1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.mask = mask;
    }
}
