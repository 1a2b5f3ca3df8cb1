package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * No-op callback shared by variant. Variant 26 is the option callback of the
 * offer sheet's product rows: the offer is read only there, so a change goes nowhere.
 */
public final class IndexedAction implements Function2 {
    public final int variant;

    public IndexedAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object optionId, Object value) {
        return Unit.INSTANCE;
    }
}
