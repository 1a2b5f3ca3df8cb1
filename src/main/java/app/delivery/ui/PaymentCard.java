package app.delivery.ui;

import Y2.c5_2;
import Y2.d5_2;
import Y2.h5_2;
import Y2.w8;

import Z2.T4_2;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;

import app.core.OrderSummaryLayout;

import delivery.OrderStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import k0.b1_2;
import k0.f2_2;
import k0.g2_2;
import k0.j1_2;
import k0.j3_2;

import m0.N0_2;
import m0.h0;
import m0.s0_2;

import theme.ThemeSpacing;

/**
 * Content of the payment card for one order. It draws a header with a round badge, the title, the
 * payment method and the amount, then an expand toggle, an animated details section, a button
 * chosen by status and a report-problem button.
 */
public final class PaymentCard implements I5.f_2 {
    public final ThemeSpacing dimens;
    public final OrderStatus status;
    public final boolean isEnabled;
    public final I5.a_2 onPrimaryClick;
    public final I5.a_2 onConfirmClick;
    public final String amount;
    public final String title;
    public final String paymentMethodName;
    public final h0 expanded;
    public final float elevation;
    public final List details;
    public final String orderId;
    public final I5.f_2 onRejectOrder;
    public final h0 rejectingOrderIdState;

    public PaymentCard(ThemeSpacing dimens, OrderStatus status, boolean isEnabled, I5.a_2 onPrimaryClick, I5.a_2 onConfirmClick, String amount, String title, String paymentMethodName, h0 expanded, float elevation, List details, String orderId, I5.f_2 onRejectOrder, h0 rejectingOrderIdState) {
        this.dimens = dimens;
        this.status = status;
        this.isEnabled = isEnabled;
        this.onPrimaryClick = onPrimaryClick;
        this.onConfirmClick = onConfirmClick;
        this.amount = amount;
        this.title = title;
        this.paymentMethodName = paymentMethodName;
        this.expanded = expanded;
        this.elevation = elevation;
        this.details = details;
        this.orderId = orderId;
        this.onRejectOrder = onRejectOrder;
        this.rejectingOrderIdState = rejectingOrderIdState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Y.x_2 card = (Y.x_2) o;
        m0.n_2 composer = (m0.n_2) o1;
        int intValue = ((Number) o2).intValue();
        u2.i_2.t(card, "$this$Card");
        m0.r_2 skipImpl;
        // When the flags masked with 81 equal 16 and skipImpl.B() is true, only skipImpl.P() runs
        // and nothing below is built. Any other flag value runs the whole body.
        if ((intValue & 81) == 16 && (skipImpl = (m0.r_2) composer).B()) {
            skipImpl.P();
        } else {
            y0.m_2 modifierCompanion = y0.m_2.b;
            ThemeSpacing dimens = this.dimens;
            y0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, dimens.contentPadding);
            m0.r_2 impl = (m0.r_2) composer;
            // Each impl.V(...) here pairs with a later impl.t(false) or u2.a_2.i(...) call, and
            // the pairs nest. Adding or removing one side without the other shifts every later
            // pair.
            impl.V(-483455358);
            Y.d_2 verticalArrangement = Y.k_2.b;
            y0.e_2 horizontalAlignment = y0.a_2.f0;
            Q0.K_2 columnPolicy = Y.w_2.a(verticalArrangement, horizontalAlignment, impl);
            impl.V(-1323940314);
            int keyHash = impl.P;
            s0_2 localMap = impl.p();
            S0.l_2.g.getClass();
            S0.j_2 factory = S0.k_2.b;
            u0.b_2 materializer = androidx.compose.ui.layout.a_2.i(paddedModifier);
            boolean hasApplier = impl.a instanceof m0.e_2;
            // If impl.a is not an m0.e_2, B.g_2.f() runs and throw null ends the method with a
            // NullPointerException before any node is set up. Every nested layout below repeats
            // this check.
            if (!hasApplier) {
                B.g_2.f();
                throw null;
            }
            impl.Y();
            // impl.O picks between creating a node from factory and calling impl.k0(). The same
            // choice repeats for each row, box and column below.
            if (impl.O) {
                impl.o(factory);
            } else {
                impl.k0();
            }
            S0.i_2 setMeasurePolicy = S0.k_2.f;
            // The steps run in this order: measure policy, local map, key hash, then the
            // materialized modifier. Each nested layout below repeats the same sequence.
            T4_2.t(impl, columnPolicy, setMeasurePolicy);
            S0.i_2 setLocalMap = S0.k_2.e;
            T4_2.t(impl, localMap, setLocalMap);
            S0.i_2 setKeyHash = S0.k_2.i;
            // The key hash is written only when impl.O is set or the stored value differs from
            // keyHash, so an unchanged hash causes no write.
            if (impl.O || !u2.i_2.c(impl.K(), keyHash)) {
                u2.a_2.g(keyHash, impl, keyHash, setKeyHash);
            }
            u2.a_2.h(0, materializer, new N0_2(impl), impl, 2058660585);
            Y.y_2 visibilityScope = Y.y_2.a;
            y0.f_2 verticalAlignment = y0.a_2.d0;
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            impl.V(693286680);
            Y.f_2 horizontalArrangement = Y.k_2.a;
            Q0.K_2 rowPolicy = Y.Z_2.a(horizontalArrangement, verticalAlignment, impl);
            impl.V(-1323940314);
            int rowKeyHash = impl.P;
            s0_2 rowMap = impl.p();
            u0.b_2 fillLayout = androidx.compose.ui.layout.a_2.i(fillElement);
            if (!hasApplier) {
                B.g_2.f();
                throw null;
            }
            impl.Y();
            if (impl.O) {
                impl.o(factory);
            } else {
                impl.k0();
            }
            T4_2.t(impl, rowPolicy, setMeasurePolicy);
            T4_2.t(impl, rowMap, setLocalMap);
            if (impl.O || !u2.i_2.c(impl.K(), rowKeyHash)) {
                u2.a_2.g(rowKeyHash, impl, rowKeyHash, setKeyHash);
            }
            u2.a_2.h(0, fillLayout, new N0_2(impl), impl, 2058660585);
            // This is a 44-unit circle filled with j1_2.b(impl).a at 0.12 alpha, with its content
            // placed at boxAlignment.
            y0.p_2 iconModifier = androidx.compose.foundation.layout.d_2.g(modifierCompanion, 44);
            d0.e_2 circle = d0.f_2.a;
            y0.p_2 circleBackground = androidx.compose.ui.draw.a_2.b(iconModifier, circle);
            long backgroundColor = E0.r_2.b(j1_2.b(impl).a, 0.12f);
            V.J_2 backgroundShape = E0.D_2.a;
            y0.p_2 backgroundBox = androidx.compose.foundation.a_2.c(circleBackground, backgroundColor, backgroundShape);
            y0.g_2 boxAlignment = y0.a_2.X;
            impl.V(733328855);
            Q0.K_2 boxPolicy = Y.q_2.c(boxAlignment, false, impl);
            impl.V(-1323940314);
            int boxKeyHash = impl.P;
            s0_2 boxMap = impl.p();
            u0.b_2 boxLayout = androidx.compose.ui.layout.a_2.i(backgroundBox);
            if (!hasApplier) {
                B.g_2.f();
                throw null;
            }
            impl.Y();
            if (impl.O) {
                impl.o(factory);
            } else {
                impl.k0();
            }
            T4_2.t(impl, boxPolicy, setMeasurePolicy);
            T4_2.t(impl, boxMap, setLocalMap);
            if (impl.O || !u2.i_2.c(impl.K(), boxKeyHash)) {
                u2.a_2.g(boxKeyHash, impl, boxKeyHash, setKeyHash);
            }
            u2.a_2.h(0, boxLayout, new N0_2(impl), impl, 2058660585);
            String titleText = this.title;
            // Locale.ROOT makes the uppercasing independent of the device locale, so the badge
            // text does not change with the user's language settings.
            String upperTitle = R5.k_2.p0(1, titleText).toUpperCase(Locale.ROOT);
            u2.i_2.s(upperTitle, "toUpperCase(...)");
            Z0.C_2 titleStyle = j1_2.c(impl).h;
            long titleColor = j1_2.b(impl).a;
            e1.n_2 bold = e1.n_2.Y;
            j3_2.b(upperTitle, null, titleColor, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 196608, 0, 65498);
            // This closes the badge box. The itemSpacing spacer that follows separates the badge
            // from the text column.
            u2.a_2.i(impl, false, true, false, false);
            float gap = dimens.itemSpacing;
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(modifierCompanion, gap), impl);
            y0.p_2 spacerModifier = Y.a0_2.a();
            impl.V(-483455358);
            Q0.K_2 columnPolicy2 = Y.w_2.a(verticalArrangement, horizontalAlignment, impl);
            impl.V(-1323940314);
            int columnKeyHash = impl.P;
            s0_2 columnMap = impl.p();
            u0.b_2 columnLayout = androidx.compose.ui.layout.a_2.i(spacerModifier);
            if (!hasApplier) {
                B.g_2.f();
                throw null;
            }
            impl.Y();
            if (impl.O) {
                impl.o(factory);
            } else {
                impl.k0();
            }
            T4_2.t(impl, columnPolicy2, setMeasurePolicy);
            T4_2.t(impl, columnMap, setLocalMap);
            if (impl.O || !u2.i_2.c(impl.K(), columnKeyHash)) {
                u2.a_2.g(columnKeyHash, impl, columnKeyHash, setKeyHash);
            }
            u2.a_2.h(0, columnLayout, new N0_2(impl), impl, 2058660585);
            // The full title, unchanged, in bold and in the same text style as the badge.
            j3_2.b(titleText, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, j1_2.c(impl).h, impl, 196608, 0, 65502);
            impl.V(693286680);
            Q0.K_2 rowPolicy2 = Y.Z_2.a(horizontalArrangement, verticalAlignment, impl);
            impl.V(-1323940314);
            int rowKeyHash2 = impl.P;
            s0_2 rowMap2 = impl.p();
            u0.b_2 rowLayout = androidx.compose.ui.layout.a_2.i(modifierCompanion);
            if (!hasApplier) {
                B.g_2.f();
                throw null;
            }
            impl.Y();
            if (impl.O) {
                impl.o(factory);
            } else {
                impl.k0();
            }
            T4_2.t(impl, rowPolicy2, setMeasurePolicy);
            T4_2.t(impl, rowMap2, setLocalMap);
            if (impl.O || !u2.i_2.c(impl.K(), rowKeyHash2)) {
                u2.a_2.g(rowKeyHash2, impl, rowKeyHash2, setKeyHash);
            }
            u2.a_2.h(0, rowLayout, new N0_2(impl), impl, 2058660585);
            // The payments icon is built once and cached.
            I0.e_2 paymentsIcon = h5_2.a;
            if (paymentsIcon == null) {
                I0.d_2 builder = new I0.d_2("Filled.Payments");
                int defaultTint = I0.z_2.a;
                E0.K_2 fillBrush = new E0.K_2(E0.r_2.b);
                z4.b_2 pathBuilder = new z4.b_2(9);
                pathBuilder.u(19.0f, 14.0f);
                pathBuilder.s(19.0f, 6.0f);
                pathBuilder.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.s(3.0f, 4.0f);
                pathBuilder.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.z(8.0f);
                pathBuilder.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.r(14.0f);
                pathBuilder.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.a();
                pathBuilder.u(10.0f, 13.0f);
                pathBuilder.n(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                pathBuilder.w(1.34f, -3.0f, 3.0f, -3.0f);
                pathBuilder.w(3.0f, 1.34f, 3.0f, 3.0f);
                pathBuilder.w(-1.34f, 3.0f, -3.0f, 3.0f);
                pathBuilder.a();
                pathBuilder.u(23.0f, 7.0f);
                pathBuilder.z(11.0f);
                pathBuilder.n(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                pathBuilder.s(4.0f, 20.0f);
                pathBuilder.z(-2.0f);
                pathBuilder.r(17.0f);
                pathBuilder.s(21.0f, 7.0f);
                pathBuilder.r(2.0f);
                pathBuilder.a();
                // All three subpaths above go into one path with fillBrush. The builder's list
                // must be an ArrayList for this cast to succeed.
                I0.d_2.a(builder, (ArrayList) pathBuilder.w, fillBrush);
                paymentsIcon = builder.b();
                h5_2.a = paymentsIcon;
            }
            long labelColor = E0.r_2.b(j1_2.b(impl).q, 0.45f);
            // A 15-unit icon at 0.45 alpha with the description Método de pago. It is followed by
            // a 3-unit spacer and the method name at 0.55 alpha.
            b1_2.b(paymentsIcon, "Método de pago", androidx.compose.foundation.layout.d_2.g(modifierCompanion, 15), labelColor, impl, 432, 0);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(modifierCompanion, 3), impl);
            Z0.C_2 labelStyle = j1_2.c(impl).l;
            long valueColor = E0.r_2.b(j1_2.b(impl).q, 0.55f);
            String paymentMethodCopy = this.paymentMethodName;
            j3_2.b(paymentMethodCopy, null, valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 65530);
            u2.a_2.i(impl, false, true, false, false);
            // These four closes end the groups left open by the icon row, the text column and the
            // header row. Their count and order must match the opens above.
            impl.t(false);
            impl.t(true);
            impl.t(false);
            impl.t(false);
            // No formatting is applied. The amount string is shown as given behind a dollar sign,
            // so 120.50 becomes $120.50 and an empty amount shows just $.
            String amountText = "$" + this.amount;
            Z0.C_2 amountStyle = j1_2.c(impl).g;
            j3_2.b(amountText, null, j1_2.b(impl).a, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, impl, 196608, 0, 65498);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(modifierCompanion, gap), impl);
            impl.V(-830847393);
            // A new X.m_2 is created only when the slot value equals m0.m_2.w, and it is then
            // stored. Every later pass reuses that same instance.
            Object mutableSource = impl.K();
            w8 sentinel = m0.m_2.w;
            if (mutableSource == sentinel) {
                mutableSource = new X.m_2();
                impl.h0(mutableSource);
            }
            X.m_2 interactionSource = (X.m_2) mutableSource;
            impl.t(false);
            y0.p_2 bordered = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.g(modifierCompanion, 32), circle);
            long borderColor = E0.r_2.b(j1_2.b(impl).A, 0.35f);
            E0.K_2 borderBrush = new E0.K_2(borderColor);
            // The badge is a 32-unit circle with a 1.5-unit border at 0.35 alpha, then filled with
            // j1_2.b(impl).r.
            y0.p_2 borderedBase = bordered.h(new BorderModifierNodeElement((float) 1.5, borderBrush, circle));
            y0.p_2 borderedFinal = androidx.compose.foundation.a_2.c(borderedBase, j1_2.b(impl).r, backgroundShape);
            impl.V(-830824752);
            Object onClickHolder = impl.K();
            h0 expandedState = this.expanded;
            // The handler is stored on the first pass only, so it keeps the expandedState captured
            // then. A different expanded instance passed in later is not seen by the click.
            if (onClickHolder == sentinel) {
                onClickHolder = new StateSetterAction(expandedState, 1);
                impl.h0(onClickHolder);
            }
            I5.a_2 onClick = (I5.a_2) onClickHolder;
            impl.t(false);
            y0.p_2 clickable = androidx.compose.foundation.a_2.f(borderedFinal, interactionSource, null, false, null, onClick, 28);
            impl.V(733328855);
            Q0.K_2 boxPolicy2 = Y.q_2.c(boxAlignment, false, impl);
            impl.V(-1323940314);
            int toggleKeyHash = impl.P;
            s0_2 toggleMap = impl.p();
            u0.b_2 toggleLayout = androidx.compose.ui.layout.a_2.i(clickable);
            if (!hasApplier) {
                B.g_2.f();
                throw null;
            }
            impl.Y();
            if (impl.O) {
                impl.o(factory);
            } else {
                impl.k0();
            }
            T4_2.t(impl, boxPolicy2, setMeasurePolicy);
            T4_2.t(impl, toggleMap, setLocalMap);
            if (impl.O || !u2.i_2.c(impl.K(), toggleKeyHash)) {
                u2.a_2.g(toggleKeyHash, impl, toggleKeyHash, setKeyHash);
            }
            u2.a_2.h(0, toggleLayout, new N0_2(impl), impl, 2058660585);
            // The icon and the label both read expandedState, so they always change together.
            // Expanded shows Colapsar detalles; collapsed shows Ver detalles.
            I0.e_2 expandIcon = ((Boolean) expandedState.getValue()).booleanValue() ? d5_2.a() : c5_2.a();
            String expandLabel = ((Boolean) expandedState.getValue()).booleanValue() ? "Colapsar detalles" : "Ver detalles";
            long expandColor = j1_2.b(impl).s;
            b1_2.b(expandIcon, expandLabel, androidx.compose.foundation.layout.d_2.g(modifierCompanion, 20), expandColor, impl, 384, 0);
            u2.a_2.i(impl, false, true, false, false);
            u2.a_2.i(impl, false, true, false, false);
            ProductRatingContent productRating;
            // The details section is shown only while expandedState is true, with enter and exit
            // animations. Besides the order data and the reject callback, it also gets the payment
            // method name.
            A.h_2.b(visibilityScope, (Boolean) expandedState.getValue(), null, androidx.compose.animation.a_2.b(), androidx.compose.animation.a_2.e(), null, Q2.a_2.j(impl, 1273672679, productRating = new ProductRatingContent(dimens, this.elevation, this.details, this.orderId, this.onRejectOrder, paymentMethodCopy)), impl, 1600518, 18);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(modifierCompanion, dimens.contentPadding), impl);
            // Only the fifth and sixth order states show an action button.
            int ordinal = this.status.ordinal();
            boolean enabled = this.isEnabled;
            // The button depends on the enum position of status. Index 4 shows Estoy en el Lugar
            // with onPrimaryClick; index 5 shows Confirmar Entrega with onConfirmClick. Reordering
            // the OrderStatus constants changes which one appears.
            if (ordinal != 4) {
                if (ordinal != 5) {
                    // Other states still open and close an empty group under their own key, so the
                    // three branches stay distinct.
                    impl.V(-1465157251);
                    impl.t(false);
                } else {
                    impl.V(-1465166084);
                    OrderSummaryLayout.actionButton("Confirmar Entrega", androidx.compose.ui.graphics.a_2.b(4281236786L), enabled, this.onConfirmClick, impl, 54);
                    impl.t(false);
                }
            } else {
                impl.V(-1465175900);
                OrderSummaryLayout.actionButton("Estoy en el Lugar", j1_2.b(impl).a, enabled, this.onPrimaryClick, impl, 6);
                impl.t(false);
            }
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(modifierCompanion, gap), impl);
            boolean isDisabled = !enabled;
            // The button takes its full width from fillElement and is 48 units tall, using the
            // theme shape and the w color.
            y0.p_2 buttonModifier = androidx.compose.foundation.layout.d_2.b(fillElement, 48);
            d0.a_2 buttonShape = ((f2_2) impl.m(g2_2.a)).c;
            Y.T_2 contentPadding = k0.b0_2.a;
            k0.a0_2 buttonColors = k0.b0_2.e(j1_2.b(impl).w, impl);
            impl.V(-1465150188);
            Object rejectHolder = impl.K();
            // This handler is created once and reused, like the toggle handler, so it keeps the
            // rejectingOrderIdState from the first pass.
            if (rejectHolder == sentinel) {
                rejectHolder = new StateSetterAction(this.rejectingOrderIdState, 2);
                impl.h0(rejectHolder);
            }
            I5.a_2 onReject = (I5.a_2) rejectHolder;
            impl.t(false);
            X2.v_2.c(onReject, buttonModifier, isDisabled, buttonShape, buttonColors, null, null, null, null, ReportProblemButtonHolder.reportProblemButton, impl, 805306422, 480);
            u2.a_2.i(impl, false, true, false, false);
        }
        return x5.n_2.a;
    }
}
