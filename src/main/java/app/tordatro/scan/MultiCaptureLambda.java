/*
 * Implements five unrelated one-argument callbacks in one class, chosen by kind, each casting its
 * two captured objects to fixed types. Kind 0 loads a picked image URI into ScanViewModel, 1 draws
 * the scan frame and moving line on a Canvas, 2 handles a location-permission result, 3 stores a
 * boolean toggle as text, and any other kind forwards a sales option's value. The captured objects
 * must match the kind given to the constructor, or invoke throws ClassCastException.
 */
package app.tordatro.scan;

import android.content.Context;
import android.net.Uri;

import app.delivery.DeliveryViewModel;

import delivery.SalesOption;

import app.core.OrderScreenKt;

import app.compose.Mangled;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.Map;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MultiCaptureLambda implements Function1 {
    public final int kind;
    public final Object captured;
    public final Object secondCaptured;

    public MultiCaptureLambda(Object captured, int kind, Object secondCaptured) {
        this.kind = kind;
        this.captured = captured;
        this.secondCaptured = secondCaptured;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 2 uses this flag; it stays false unless one of the location permissions comes
        // back granted.
        boolean granted = false;
        switch (this.kind) {
            case 0: {
                // The context is only null-checked here; it goes to LoadImageCoroutine together
                // with the URI and the view model.
                ScanViewModel scanViewModel = (ScanViewModel) this.captured;
                Context context = (Context) this.secondCaptured;
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                // A null URI does nothing, and an image is loaded only while scanned is false, so
                // no load starts once a code is already being processed.
                if (uri != null) {
                    scanViewModel.getClass();
                    if (!scanViewModel.scanned) {
                        OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(scanViewModel), null, 0, new LoadImageCoroutine(context, uri, scanViewModel), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                State scanY = (State) this.captured;
                State scanAlpha = (State) this.secondCaptured;
                DrawScope canvas = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(scanY, "$scanY$delegate");
                Intrinsics.checkNotNullParameter(scanAlpha, "$scanAlpha$delegate");
                Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                float width = Mangled.call(Size.class, "getWidth-impl", Mangled.on(canvas, "getSize-NH-jbRc"));
                float height = Mangled.call(Size.class, "getHeight-impl", Mangled.on(canvas, "getSize-NH-jbRc"));
                // Esquinas del marco de escaneo, a un 10 % del ancho de los bordes.
                float margin = width * 0.1f;
                long color = ColorKt.Color(0xFFFFFFFFL);
                long topLeft = OffsetKt.Offset(margin, margin);
                float nearEnd = margin + 72.0f;
                Mangled.call(DrawScope.class, "drawLine-NGM6Ib0$default", canvas, color, topLeft, OffsetKt.Offset(nearEnd, margin), 5.0f, 1, null, 0f, null, 0, 480, null);
                Mangled.call(DrawScope.class, "drawLine-NGM6Ib0$default", canvas, color, OffsetKt.Offset(margin, margin), OffsetKt.Offset(margin, nearEnd), 5.0f, 1, null, 0f, null, 0, 480, null);
                float right = width - margin;
                long topRight = OffsetKt.Offset(right, margin);
                float rightInner = right - 72.0f;
                Mangled.call(DrawScope.class, "drawLine-NGM6Ib0$default", canvas, color, topRight, OffsetKt.Offset(rightInner, margin), 5.0f, 1, null, 0f, null, 0, 480, null);
                Mangled.call(DrawScope.class, "drawLine-NGM6Ib0$default", canvas, color, OffsetKt.Offset(right, margin), OffsetKt.Offset(right, nearEnd), 5.0f, 1, null, 0f, null, 0, 480, null);
                float bottom = height - margin;
                Mangled.call(DrawScope.class, "drawLine-NGM6Ib0$default", canvas, color, OffsetKt.Offset(margin, bottom), OffsetKt.Offset(nearEnd, bottom), 5.0f, 1, null, 0f, null, 0, 480, null);
                long bottomLeft = OffsetKt.Offset(margin, bottom);
                float bottomInner = bottom - 72.0f;
                Mangled.call(DrawScope.class, "drawLine-NGM6Ib0$default", canvas, color, bottomLeft, OffsetKt.Offset(margin, bottomInner), 5.0f, 1, null, 0f, null, 0, 480, null);
                Mangled.call(DrawScope.class, "drawLine-NGM6Ib0$default", canvas, color, OffsetKt.Offset(right, bottom), OffsetKt.Offset(rightInner, bottom), 5.0f, 1, null, 0f, null, 0, 480, null);
                Mangled.call(DrawScope.class, "drawLine-NGM6Ib0$default", canvas, color, OffsetKt.Offset(right, bottom), OffsetKt.Offset(right, bottomInner), 5.0f, 1, null, 0f, null, 0, 480, null);
                // Línea de escaneo animada entre el borde superior e inferior del marco.
                float lineY = (height - 2 * margin) * ((Number) scanY.getValue()).floatValue() + margin;
                // The highlight color's alpha is replaced by scanAlpha on every draw, so the line
                // fades as that state changes.
                Mangled.call(DrawScope.class, "drawLine-NGM6Ib0$default", canvas,
                        Mangled.call(Color.class, "copy-wmQWz5c$default", ScanScreen.getHighlightColor(),
                        ((Number) scanAlpha.getValue()).floatValue(), 0f, 0f, 0f, 14, null), OffsetKt.Offset(margin, lineY), OffsetKt.Offset(right, lineY), 3.0f, 1, null, 0f, null, 0, 480, null);
                return Unit.INSTANCE;
            }
            case 2: {
                DeliveryViewModel deliveryViewModel = (DeliveryViewModel) this.captured;
                MutableState hasLocationPermission = (MutableState) this.secondCaptured;
                Map permissions = (Map) obj;
                Intrinsics.checkNotNullParameter(hasLocationPermission, "$hasLocationPermission$delegate");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Object fine = permissions.get("android.permission.ACCESS_FINE_LOCATION");
                Boolean isTrue = Boolean.TRUE;
                // Either fine or coarse location counts as granted. A key that is missing or maps
                // to false counts as denied, so {fine=false, coarse=true} still grants.
                if (Intrinsics.areEqual(fine, isTrue) || Intrinsics.areEqual(permissions.get("android.permission.ACCESS_COARSE_LOCATION"), isTrue)) {
                    granted = true;
                }
                // The state is written before tracking starts, and startTracking runs only when
                // granted is true.
                hasLocationPermission.setValue(granted);
                if (granted) {
                    deliveryViewModel.startTracking();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 onValueChanged = (Function1) this.captured;
                MutableState selectedValue = (MutableState) this.secondCaptured;
                boolean checked = (Boolean) obj;
                Intrinsics.checkNotNullParameter(onValueChanged, "$onValueChanged");
                Intrinsics.checkNotNullParameter(selectedValue, "$selectedValue$delegate");
                // The boolean is stored as the text "true" or "false", and the callback then
                // receives the value read back from that state, so both see the same string.
                selectedValue.setValue(checked ? "true" : "false");
                onValueChanged.invoke((String) selectedValue.getValue());
                return Unit.INSTANCE;
            }
            default: {
                Function2 onOptionValueChanged = (Function2) this.captured;
                SalesOption salesOption = (SalesOption) this.secondCaptured;
                String selectedValue = (String) obj;
                Intrinsics.checkNotNullParameter(salesOption, "$option");
                Intrinsics.checkNotNullParameter(selectedValue, "selectedValue");
                // Reports which order item option changed by passing its orderItemOptionId
                // together with the chosen value.
                onOptionValueChanged.invoke(salesOption.orderItemOptionId, selectedValue);
                return Unit.INSTANCE;
            }
        }
    }
}
