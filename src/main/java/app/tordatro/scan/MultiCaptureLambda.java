package app.tordatro.scan;

import android.content.Context;
import android.net.Uri;

import app.delivery.DeliveryViewModel;

import delivery.SalesOption;

import app.core.OrderScreenKt;

import draw.CanvasScope;

import geometry.SizeValues;

import java.util.Map;

import runtime.MutableState;
import runtime.ReadableState;

import points.Offsets;

import graphics.ColorAlpha;

import scopes.ViewModelScopes;

import callback.BinaryContentCallback;
import callback.StringCallback;

import checks.Checks;

import base.UnitValue;

/**
 * kind picks the action and the captured types: 0 loads a picked gallery image, 1 draws the scan
 * frame, 2 handles the location permission result, 3 handles a boolean selection, and any other
 * value forwards an option value.
 */
public final class MultiCaptureLambda implements StringCallback {
    public final int kind;
    public final Object captured;
    public final Object secondCaptured;

    public MultiCaptureLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.captured = obj;
        this.secondCaptured = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean granted = false;
        Object obj2 = this.secondCaptured;
        Object obj3 = this.captured;
        switch (this.kind) {
            case 0: {
                ScanViewModel scanViewModel = (ScanViewModel) obj3;
                Context context = (Context) obj2;
                Uri uri = (Uri) obj;
                Checks.checkParameterNotNull(context, "$context");
                // A null uri does nothing.
                if (uri != null) {
                    scanViewModel.getClass();
                    // Once a code has been scanned, newly picked images are no longer loaded.
                    if (!scanViewModel.scanned) {
                        OrderScreenKt.startCoroutine(ViewModelScopes.of(scanViewModel), null, 0, new LoadImageCoroutine(context, uri, scanViewModel, null), 3);
                    }
                }
                return unitValue;
            }
            case 1: {
                ReadableState scanY = (ReadableState) obj3;
                ReadableState scanAlpha = (ReadableState) obj2;
                CanvasScope canvas = (CanvasScope) obj;
                Checks.checkParameterNotNull(scanY, "$scanY$delegate");
                Checks.checkParameterNotNull(scanAlpha, "$scanAlpha$delegate");
                Checks.checkParameterNotNull(canvas, "$this$Canvas");
                float width = SizeValues.width(canvas.getSize());
                float height = SizeValues.height(canvas.getSize());
                // Esquinas del marco de escaneo, a un 10 % del ancho de los bordes.
                float margin = width * 0.1f;
                long color = ColorAlpha.OUTLINE;
                long topLeft = Offsets.of(margin, margin);
                // Each corner has two arms, 72 units long and 5 wide. For example, width 400 gives
                // margin 40 and arms from 40 to 112.
                float nearEnd = margin + 72.0f;
                CanvasScope.drawLine(canvas, color, topLeft, Offsets.of(nearEnd, margin), 5.0f, 1, 480);
                CanvasScope.drawLine(canvas, color, Offsets.of(margin, margin), Offsets.of(margin, nearEnd), 5.0f, 1, 480);
                float right = width - margin;
                long topRight = Offsets.of(right, margin);
                float rightInner = right - 72.0f;
                CanvasScope.drawLine(canvas, color, topRight, Offsets.of(rightInner, margin), 5.0f, 1, 480);
                CanvasScope.drawLine(canvas, color, Offsets.of(right, margin), Offsets.of(right, nearEnd), 5.0f, 1, 480);
                // The vertical inset also uses the width-based margin, not 10 % of the height.
                float bottom = height - margin;
                CanvasScope.drawLine(canvas, color, Offsets.of(margin, bottom), Offsets.of(nearEnd, bottom), 5.0f, 1, 480);
                long bottomLeft = Offsets.of(margin, bottom);
                float bottomInner = bottom - 72.0f;
                CanvasScope.drawLine(canvas, color, bottomLeft, Offsets.of(margin, bottomInner), 5.0f, 1, 480);
                CanvasScope.drawLine(canvas, color, Offsets.of(right, bottom), Offsets.of(rightInner, bottom), 5.0f, 1, 480);
                CanvasScope.drawLine(canvas, color, Offsets.of(right, bottom), Offsets.of(right, bottomInner), 5.0f, 1, 480);
                // Línea de escaneo animada entre el borde superior e inferior del marco.
                float lineY = (height - 2 * margin) * ((Number) scanY.getValue()).floatValue() + margin;
                // For example, height 800 and width 400 give margin 40, so scanY 0.5 puts the line
                // at 720 * 0.5 + 40 = 400.
                CanvasScope.drawLine(canvas,
                        ColorAlpha.withAlpha(androidx.compose.ui.graphics.a_2.b(4283395317L),
                        ((Number) scanAlpha.getValue()).floatValue()), Offsets.of(margin, lineY), Offsets.of(right, lineY), 3.0f, 1, 480);
                return unitValue;
            }
            case 2: {
                DeliveryViewModel deliveryViewModel = (DeliveryViewModel) obj3;
                MutableState mutableState = (MutableState) obj2;
                Map map = (Map) obj;
                Checks.checkParameterNotNull(mutableState, "$hasLocationPermission$delegate");
                Checks.checkParameterNotNull(map, "permissions");
                Object fine = map.get("android.permission.ACCESS_FINE_LOCATION");
                Boolean isTrue = Boolean.TRUE;
                // Either fine or coarse location counts as granted. Missing keys or non-true
                // values for both mean denied.
                if (Checks.areEqual(fine, isTrue) || Checks.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), isTrue)) {
                    granted = true;
                }
                mutableState.setValue(granted);
                // Tracking starts only when permission is granted, and only after the state has
                // been updated.
                if (granted) {
                    deliveryViewModel.startTracking();
                }
                return unitValue;
            }
            case 3: {
                StringCallback onValueChanged = (StringCallback) obj3;
                MutableState mutableState2 = (MutableState) obj2;
                boolean booleanValue = (Boolean) obj;
                Checks.checkParameterNotNull(onValueChanged, "$onValueChanged");
                Checks.checkParameterNotNull(mutableState2, "$selectedValue$delegate");
                // The boolean is stored as the text "true" or "false", and the callback receives
                // that stored string.
                mutableState2.setValue(booleanValue ? "true" : "false");
                onValueChanged.invoke((String) mutableState2.getValue());
                return unitValue;
            }
            default: {
                BinaryContentCallback binaryContentCallback = (BinaryContentCallback) obj3;
                SalesOption salesOption = (SalesOption) obj2;
                String selectedValue = (String) obj;
                Checks.checkParameterNotNull(salesOption, "$option");
                Checks.checkParameterNotNull(selectedValue, "selectedValue");
                // Forwards the option's id together with the selected value.
                binaryContentCallback.invoke(salesOption.orderItemOptionId, selectedValue);
                return unitValue;
            }
        }
    }
}
