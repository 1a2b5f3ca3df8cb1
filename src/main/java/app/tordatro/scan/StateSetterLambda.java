package app.tordatro.scan;

import runtime.MutableState;

import checks.Checks;

import base.UnitValue;

import callback.StringCallback;

public final class StateSetterLambda implements StringCallback {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                Checks.checkParameterNotNull(mutableState, "$hasCameraPermission$delegate");
                mutableState.setValue(bool);
                break;
            default:
                String str = (String) obj;
                Checks.checkParameterNotNull(mutableState, "$detail$delegate");
                Checks.checkParameterNotNull(str, "it");
                if (str.length() <= 300) {
                    mutableState.setValue(str);
                    break;
                }
                break;
        }
        return unitValue;
    }
}
