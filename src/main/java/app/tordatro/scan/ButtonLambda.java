package app.tordatro.scan;

import modifier.Modifier;

import runtime.ComposeFlags;
import runtime.Composer;

import checks.Checks;

import base.UnitValue;

import callback.BinaryContentCallback;
import callback.UnitCallback;

/**
 * The constructor sets kind. The (Modifier, UnitCallback, int, int) constructor gives 0 and calls
 * PermissionRequest; the (UnitCallback, Modifier, int, int) one gives 1 and calls ClickableButton.
 */
public final class ButtonLambda implements BinaryContentCallback {
    public final int kind;
    public final UnitCallback onClick;
    public final Modifier modifier;
    public final int flags;
    public final int mask;

    public ButtonLambda(Modifier modifier, UnitCallback unitCallback, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.onClick = unitCallback;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                Checks.checkParameterNotNull(this.onClick, "$onOpenSettings");
                ScanScreen.PermissionRequest(ComposeFlags.updateChangedFlags(this.flags | 1), this.mask, composer, this.modifier, this.onClick);
                break;
            default:
                Checks.checkParameterNotNull(this.onClick, "$onClick");
                Checks.ClickableButton(ComposeFlags.updateChangedFlags(this.flags | 1), this.mask, composer, this.modifier, this.onClick);
                break;
        }
        return unitValue;
    }

    /**
     * Only the swapped parameter order tells this constructor apart from the other one and selects
     * kind 1.
     */
    public ButtonLambda(UnitCallback unitCallback, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.onClick = unitCallback;
        this.modifier = modifier;
        this.flags = i;
        this.mask = i2;
    }
}
