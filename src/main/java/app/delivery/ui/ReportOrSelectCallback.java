/*
 * Acts as a two-argument callback whose behavior is set by the variant. With 0, it forwards a
 * report reason and detail to a two-argument callback, then closes the report dialog by writing
 * false to the captured state. With any other value, it forwards a product selection to a
 * three-argument callback, putting the product id first. The callback and target given to the
 * constructor must match the chosen variant, or the casts in invoke fail.
 */
package app.delivery.ui;

import androidx.compose.runtime.MutableState;

import delivery.OrderProduct;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ReportOrSelectCallback implements Function2 {
    public final int variant;
    public final Function callback;
    public final Object target;

    public ReportOrSelectCallback(Function callback, Object target, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object target = this.target;
        Function callback = this.callback;
        switch (variant) {
            case 0:
                {
                    // Casts that rely on the constructor having been given a Function2 and a
                    // MutableState for this variant.
                    Function2 onReport = (Function2) callback;
                    MutableState showReportDialog = (MutableState) target;
                    String reason = (String) p1;
                    String detail = (String) p2;
                    Intrinsics.checkNotNullParameter(showReportDialog, "$showReportDialog$delegate");
                    Intrinsics.checkNotNullParameter(reason, "reason");
                    Intrinsics.checkNotNullParameter(detail, "detail");
                    // The dialog is closed only after onReport returns. If onReport throws, the
                    // state stays true and the dialog remains open.
                    onReport.invoke(reason, detail);
                    showReportDialog.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    Function3 onSelect = (Function3) callback;
                    OrderProduct product = (OrderProduct) target;
                    Integer position = (Integer) p1;
                    // Throws a NullPointerException if no position is given, before the callback
                    // is reached.
                    position.getClass();
                    String selectedValue = (String) p2;
                    Intrinsics.checkNotNullParameter(product, "$product");
                    Intrinsics.checkNotNullParameter(selectedValue, "selectedValue");
                    String id = product.id;
                    // A product without an id is reported with an empty string: id null, position
                    // 2 and value "x" call onSelect("", 2, "x").
                    onSelect.invoke(id == null ? "" : id, position, selectedValue);
                    return unit;
                }
        }
    }
}
