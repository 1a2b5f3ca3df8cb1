package app.delivery.ui;

import Y2.K5_2;
import Y2.N5_2;
import Y2.a6_2;
import Y2.v8;
import Y2.w8;

import Z2.T4_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k0.F0_2;
import k0.f2_2;
import k0.g2_2;
import k0.j1_2;
import k0.j3_2;

import m0.N0_2;
import m0.h0;
import m0.r1_2;
import m0.s0_2;
import m0.y0_2;

import delivery.DriverStatus;
import app.tordatro.scan.OrderListBuilder;
import app.orders2.OrderSummary;
import app.ui.theme.ThemeSpacing;
import app.ui.theme.ThemeSpacings;

/**
 * Composables for the driver's assigned-orders panel and for one order card.
 */
public abstract class DriverOrdersKt {
    public static final List avatarColors;

    static {
        // orderCard indexes this list by hash modulo its size, so adding, removing or reordering
        // entries changes the color of existing orders.
        List colorCycle = K5_2.h(new E0.r_2[]{
            new E0.r_2(androidx.compose.ui.graphics.a_2.b(4293227379L)),
            new E0.r_2(androidx.compose.ui.graphics.a_2.b(4283283116L)),
            new E0.r_2(androidx.compose.ui.graphics.a_2.b(4286154443L)),
            new E0.r_2(androidx.compose.ui.graphics.a_2.b(4294948685L)),
            new E0.r_2(androidx.compose.ui.graphics.a_2.b(4286695300L)),
            new E0.r_2(androidx.compose.ui.graphics.a_2.b(4283417591L))});
        avatarColors = colorCycle;
        K5_2.h(new OrderSummary[]{
            new OrderSummary("1", "ORD-001", "Ana Demo", "1.2 km", "Pasaje Demo 101"),
            new OrderSummary("2", "ORD-002", "Luis Ejemplo", "2.5 km", "Pasaje Ejemplo 202"),
            new OrderSummary("3", "ORD-003", "Carla Prueba", "3.8 km", "Pasaje Muestra 303")
        });
    }

    /**
     * Layout, top to bottom: header with title and count badge, order list, divider and gap, then
     * the status section. ref holds the order id awaiting reject confirmation and is shared with
     * OrderListBuilder.
     */
    public static final void assignedOrdersPanel(
        List orders,
        I5.f_2 onRejectOrder,
        I5.c_2 orderActionCallback,
        DriverStatus driverStatus,
        boolean hasActiveNavigation,
        I5.c_2 navigateCallback,
        y0.p_2 modifier,
        m0.n_2 composer,
        int flags,
        int defaultFlags
    ) {
        u2.i_2.t(orders, "orders");
        u2.i_2.t(driverStatus, "driverStatus");
        m0.r_2 composerImpl = (m0.r_2) composer;
        composerImpl.W(1342699183);
        y0.p_2 companion = y0.m_2.b;
        // Bit 64 of defaultFlags marks the modifier as omitted, and the companion modifier is used
        // in its place.
        y0.p_2 modifier2 = (defaultFlags & 64) != 0 ? companion : modifier;
        ThemeSpacing themeSpacings = ThemeSpacings.current(composerImpl);
        composerImpl.V(-1242420978);
        Object obj = composerImpl.K();
        w8 empty = m0.m_2.w;
        // The state is created only when the slot holds the empty marker, starting at null. Later
        // passes reuse it, so a pending id survives recomposition.
        if (obj == empty) {
            obj = A.h_2.A(null, r1_2.a);
            composerImpl.h0(obj);
        }
        // Id of the order waiting for reject confirmation, or null
        h0 ref = (h0) obj;
        composerImpl.t(false);
        String orderIdForReject = (String) ref.getValue();
        composerImpl.V(-1242418552);
        if (orderIdForReject != null) {
            boolean neeq = false;
            composerImpl.V(-1521123037);
            // The reject action is rebuilt when onRejectOrder is judged changed (from flags bits
            // 48/112 or g()) or the pending id differs. Without this, it could keep an earlier id.
            neeq |= (flags & 112 ^ 48) > 32 && composerImpl.g(onRejectOrder) || (flags & 48) == 32;
            neeq |= composerImpl.g(orderIdForReject);
            Object obj3o = composerImpl.K();
            if (neeq || obj3o == empty) {
                obj3o = new RejectOrderAction(onRejectOrder, orderIdForReject, ref);
                composerImpl.h0(obj3o);
            }
            I5.e_2 binaryCallback = (I5.e_2) obj3o;
            composerImpl.t(false);
            composerImpl.V(-1521118114);
            Object obj4o = composerImpl.K();
            // Depends only on ref, which never changes after creation, so it is built once and
            // cached.
            if (obj4o == empty) {
                obj4o = new FlagSetterAction(ref, 3);
                composerImpl.h0(obj4o);
            }
            I5.a_2 unitCallback = (I5.a_2) obj4o;
            composerImpl.t(false);
            // Shown only while an id is pending. The confirm action carries the id captured when
            // it was built.
            N5_2.a(binaryCallback, unitCallback, "Rechazar pedido", "Rechazar", composerImpl, 3504, 0);
        }
        composerImpl.t(false);
        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
        // Each trailing mask marks which of the four values are defaulted. 13 (0b1101) keeps only
        // the second value, spacing. 7 (0b0111) keeps only the fourth, horizontal. For the inner
        // call, 2 keeps the first.
        y0.p_2 outerModifier = androidx.compose.foundation.layout.a_2.l(a6_2.b(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.k(modifier2.h(fillElement),
                themeSpacings.horizontal, 0.0F, 2), 0.0F, themeSpacings.spacing, 0.0F, 0.0F, 13), new Y.K_2(9)), 0.0F, 0.0F, 0.0F, themeSpacings.horizontal, 7);
        composerImpl.V(-483455358);
        Q0.K_2 measurePolicy = Y.w_2.a(Y.k_2.b, y0.a_2.f0, composerImpl);
        composerImpl.V(-1323940314);
        int i = composerImpl.P;
        s0_2 compositionScopeCurrentCompositionScope = composerImpl.p();
        S0.l_2.g.getClass();
        S0.j_2 constructor = S0.k_2.b;
        u0.b_2 layoutFunctionMaterializerOf = androidx.compose.ui.layout.a_2.i(outerModifier);
        boolean hasApplier = composerImpl.a instanceof m0.e_2;
        if (!hasApplier) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(constructor);
        } else {
            composerImpl.k0();
        }
        S0.i_2 measurePolicySetter = S0.k_2.f;
        T4_2.t(composerImpl, measurePolicy, measurePolicySetter);
        S0.i_2 compositionSetter = S0.k_2.e;
        T4_2.t(composerImpl, compositionScopeCurrentCompositionScope, compositionSetter);
        S0.i_2 updater = S0.k_2.i;
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), i)) {
            u2.a_2.g(i, composerImpl, i, updater);
        }
        u2.a_2.h(0, layoutFunctionMaterializerOf, new N0_2(composerImpl), composerImpl, 2058660585);
        y0.f_2 verticalAlignment = y0.a_2.d0;
        Y.e_2 horizontal = Y.k_2.e;
        y0.p_2 headerModifier = androidx.compose.foundation.layout.a_2.l(fillElement, 0.0F, 0.0F, 0.0F, themeSpacings.horizontal, 7);
        composerImpl.V(693286680);
        Q0.K_2 measurePolicy2 = Y.Z_2.a(horizontal, verticalAlignment, composerImpl);
        composerImpl.V(-1323940314);
        int i2 = composerImpl.P;
        s0_2 compositionScopeCurrentCompositionScope2 = composerImpl.p();
        u0.b_2 layoutFunctionMaterializerOf2 = androidx.compose.ui.layout.a_2.i(headerModifier);
        if (!hasApplier) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(constructor);
        } else {
            composerImpl.k0();
        }
        T4_2.t(composerImpl, measurePolicy2, measurePolicySetter);
        T4_2.t(composerImpl, compositionScopeCurrentCompositionScope2, compositionSetter);
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), i2)) {
            u2.a_2.g(i2, composerImpl, i2, updater);
        }
        u2.a_2.h(0, layoutFunctionMaterializerOf2, new N0_2(composerImpl), composerImpl, 2058660585);
        Z0.C_2 titleStyle = j1_2.c(composerImpl).g;
        e1.n_2 fontWeight = e1.n_2.Y;
        j3_2.b("Pedidos asignados", null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                196614, 0, 65502);
        composerImpl.V(1597779649);
        // The badge is emitted only for a non-empty list. Its text is the size: 3 orders show "3".
        if (!orders.isEmpty()) {
            // Badge with the number of assigned orders
            y0.p_2 badgeModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.d_2.g(companion, 26),
                    j1_2.b(composerImpl).a, d0.f_2.a);
            y0.g_2 boxAlignment = y0.a_2.X;
            composerImpl.V(733328855);
            Q0.K_2 measurePolicy3 = Y.q_2.c(boxAlignment, false, composerImpl);
            composerImpl.V(-1323940314);
            int i3 = composerImpl.P;
            s0_2 compositionScopeCurrentCompositionScope3 = composerImpl.p();
            u0.b_2 layoutFunctionMaterializerOf3 = androidx.compose.ui.layout.a_2.i(badgeModifier);
            if (!hasApplier) {
                B.g_2.f();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.o(constructor);
            } else {
                composerImpl.k0();
            }
            T4_2.t(composerImpl, measurePolicy3, measurePolicySetter);
            T4_2.t(composerImpl, compositionScopeCurrentCompositionScope3, compositionSetter);
            if (composerImpl.O || !u2.i_2.c(composerImpl.K(), i3)) {
                u2.a_2.g(i3, composerImpl, i3, updater);
            }
            u2.a_2.h(0, layoutFunctionMaterializerOf3, new N0_2(composerImpl), composerImpl, 2058660585);
            String countText = String.valueOf(orders.size());
            Z0.C_2 countStyle = j1_2.c(composerImpl).o;
            j3_2.b(countText, null, j1_2.b(composerImpl).b, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle,
                    composerImpl, 196608, 0, 65498);
            u2.a_2.i(composerImpl, false, true, false, false);
        }
        u2.a_2.i(composerImpl, false, false, true, false);
        composerImpl.t(false);
        OrderListBuilder buildOrderList = new OrderListBuilder(orders, orderActionCallback, ref);
        // Items are separated by themeSpacings.spacing, and ref is handed to the builder along
        // with orders.
        S5.z_2.a(null, null, null, false, new Y.h_2(themeSpacings.spacing), null, null, false, buildOrderList, composerImpl, 0, 239);
        composerImpl.V(-1521056887);
        // The gap and divider appear only when there are orders. The gap after them is always
        // added, so an empty list still has one gap before the status section.
        boolean hasOrders = !orders.isEmpty();
        float sectionSpacing = themeSpacings.horizontal;
        if (hasOrders) {
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(companion, sectionSpacing), composerImpl);
            T4_2.d(null, 0.0F, E0.r_2.b(j1_2.b(composerImpl).B, 0.5F), composerImpl, 0, 3);
        }
        composerImpl.t(false);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(companion, sectionSpacing), composerImpl);
        // Each parameter uses 3 change bits starting at bit 1. driverStatus is parameter 3 (bits
        // 10–12), so shifting by 9 moves it to 1–3 (0xe). hasActiveNavigation moves to 0x70 and
        // navigateCallback to 0x380. 0xc00 fills the slot for the constant fillElement.
        int shiftedFlags = flags >> 9;
        K5_2.a(driverStatus, hasActiveNavigation, navigateCallback, fillElement, composerImpl,
                shiftedFlags & 0xe | 0xc00 | shiftedFlags & 0x70 | shiftedFlags & 0x380, 0);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        y0_2 scopeUpdaterEndRestartGroup = composerImpl.v();
        if (scopeUpdaterEndRestartGroup != null) {
            // On restart, the call is repeated with the same arguments, including the resolved
            // modifier2 and the original flags.
            scopeUpdaterEndRestartGroup.d = new OrderListAction(orders, onRejectOrder, orderActionCallback, driverStatus, hasActiveNavigation,
                    navigateCallback, modifier2, flags, defaultFlags);
        }
    }

    public static final void orderCard(
        OrderSummary order,
        I5.a_2 onRejectClick,
        I5.a_2 onOrderClick,
        m0.n_2 composer,
        int i
    ) {
        String string;
        u2.i_2.t(order, "order");
        u2.i_2.t(onRejectClick, "onRejectClick");
        u2.i_2.t(onOrderClick, "onOrderClick");
        m0.r_2 composerImpl = (m0.r_2) composer;
        composerImpl.W(-1796730671);
        int neeq;
        // When the caller left a parameter's bits at 0, they are filled from comparison: 4/2 for
        // order, 32/16 for onRejectClick, 256/128 for onOrderClick.
        if ((i & 14) == 0) {
            neeq = (composerImpl.g(order) ? 4 : 2) | i;
        } else {
            neeq = i;
        }
        int i3 = 16;
        if ((i & 112) == 0) {
            if (composerImpl.i(onRejectClick)) {
                i3 = 32;
            }
            neeq |= i3;
        }
        if ((i & 896) == 0) {
            neeq |= composerImpl.i(onOrderClick) ? 256 : 128;
        }
        // 731 masks the three parameters' change bits. 146 = 2|16|128 means all three are
        // unchanged, and the body is skipped only then and when B() is true.
        if ((neeq & 731) == 146 && composerImpl.B()) {
            composerImpl.P();
        } else {
            ThemeSpacing spacing = ThemeSpacings.current(composerImpl);
            // Avatar color is picked from the order id's hash
            int encoded = order.orderId.hashCode() & Integer.MAX_VALUE;
            List cycle = avatarColors;
            long encodedColor = ((E0.r_2) cycle.get(encoded % cycle.size())).a;
            String clientName = order.clientName;
            Character customer;
            // An empty name gives "?" as the initial. Otherwise the first character is
            // upper-cased, so "ana" gives "A".
            if (clientName.length() == 0) {
                customer = null;
            } else {
                customer = clientName.charAt(0);
            }
            String str = (customer == null || (string = Character.valueOf(Character.toUpperCase(customer.charValue())).toString()) == null) ? "?" : string;
            // Only the first word of the customer's name is shown, masked
            String trimmed = R5.j_2.o0(clientName).toString();
            Pattern pattern = Pattern.compile("\\s+");
            R5.j_2.e0(0);
            Matcher matcher = pattern.matcher(trimmed);
            List words;
            // With no whitespace, the whole trimmed name is the single word. "Ana Demo" splits
            // into "Ana" and "Demo" and shows "Ana ***". Trimming first prevents an empty leading
            // word.
            if (!matcher.find()) {
                words = K5_2.g(trimmed.toString());
            } else {
                ArrayList parts = new ArrayList<>(10);
                int start = 0;
                do {
                    parts.add(trimmed.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                parts.add(trimmed.subSequence(start, trimmed.length()).toString());
                words = parts;
            }
            String firstWord = (String) y5.r_2.B(words);
            // The clientName fallback applies only when B returns null. " ***" is always appended.
            String str2 = (firstWord != null ? firstWord : clientName).concat(" ***");
            StringBuilder address = new StringBuilder();
            // Locale.ROOT keeps the result independent of the device locale: "1.2 km" becomes "1.2
            // KM".
            if (!R5.j_2.V(order.distance)) {
                String ucase = order.distance.toUpperCase(Locale.ROOT);
                address.append(ucase);
            }
            // The separator is added only when both parts are present, giving "1.2 KM • Pasaje
            // Demo 101". destAddress is appended even when the distance is blank.
            if (!R5.j_2.V(order.distance) && !R5.j_2.V(order.destAddress)) {
                address.append(" • ");
            }
            address.append(order.destAddress);
            String string2 = address.toString();

            y0.p_2 modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.a, 0.0F, 0.0F, 0.0F, spacing.spacing, 7);
            // The card's click is onOrderClick, while onRejectClick goes only to the inner button.
            // Shifting right by 6 moves onOrderClick's 256/128 bits to 4/2, the first parameter's
            // slot.
            v8.a(
                onOrderClick,
                modifier,
                false,
                ((f2_2) composerImpl.m(g2_2.a)).c,
                F0_2.b(j1_2.b(composerImpl).p, composerImpl),
                F0_2.c(2, composerImpl, 62),
                null,
                null,
                Q2.a_2.j(composerImpl, 1200898748, new OrderCardContent(spacing, encodedColor, onRejectClick, str, str2, string2)),
                composerImpl,
                neeq >> 6 & 14 | 0x6000000,
                196);
        }
        // On restart, the call is repeated with the same order, callbacks and original flags.
        y0_2 scopeUpdaterEndRestartGroup = composerImpl.v();
        if (scopeUpdaterEndRestartGroup != null) {
            scopeUpdaterEndRestartGroup.d = new OrderItemAction(order, onRejectClick, onOrderClick, i);
        }
    }
}
