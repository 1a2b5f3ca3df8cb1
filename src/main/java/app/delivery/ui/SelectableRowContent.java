/*
 * Acts as the recomposition body for a selectable row. invoke receives the Composer, derives the
 * changed value from the stored flags and passes the item, callback, modifier and both flag words
 * to one of the two render functions in SelectableRowComposables. Nothing is cached between calls,
 * so every run renders from the same captured values.
 */
package app.delivery.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.components.SelectableRowComposables;

import delivery.OrderProduct;
import delivery.SalesOption;

/**
 * Lambda that renders a row again. Variant 0 renders optionRow for a SalesOption with a
 * one-argument callback. Any other variant renders productRow for an OrderProduct with a
 * two-argument callback. item and callback must match the variant, or the casts fail.
 */
public final class SelectableRowContent implements Function2 {
    public final int variant;
    public final Object item;
    public final Function callback;
    public final Modifier modifier;
    /**
     * Stored flag word. Each run sets bit 0 before updateChangedFlags, so 4 is passed in as 5.
     */
    public final int changedFlags;
    /**
     * Passed unchanged to whichever render function runs.
     */
    public final int defaultFlags;

    public SelectableRowContent(Object item, Function callback, Modifier modifier, int changedFlags, int defaultFlags,
            int variant) {
        this.variant = variant;
        this.item = item;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        Function callback = this.callback;
        Object item = this.item;
        switch (variant) {
            case 0:
                {
                    SalesOption option = (SalesOption) item;
                    Function1 onValueChanged = (Function1) callback;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    Intrinsics.checkNotNullParameter(option, "$option");
                    // In this branch both the option and its callback must be non-null.
                    Intrinsics.checkNotNullParameter(onValueChanged, "$onValueChanged");
                    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    SelectableRowComposables.optionRow(option, onValueChanged, modifier, composer, changed, defaultFlags);
                    return unit;
                }
            default:
                {
                    OrderProduct product = (OrderProduct) item;
                    Function2 onSelect = (Function2) callback;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // Only the product is checked here. onSelect and modifier reach productRow as
                    // given, even when null.
                    Intrinsics.checkNotNullParameter(product, "$product");
                    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    SelectableRowComposables.productRow(product, onSelect, modifier, composer, changed, defaultFlags);
                    return unit;
                }
        }
    }
}
