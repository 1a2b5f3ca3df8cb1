package app.core;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.components.ComponentsKt;
import app.compose.ui.ComposeActionLambda;
import app.delivery.ui.DeliveryButtonContent;
import app.delivery.ui.DeliveryLambdas;
import app.delivery.ui.DeliveryOrderSheetContent;
import app.delivery.ui.FloatValueContent;
import app.theme.SpacingKt;
import app.theme.ThemeSpacing;
import app.ui.IndexedAction;
import delivery.AssignedOrder;
import delivery.OrderProduct;

public abstract class OrderScreenKt {
    /**
     * Draws one assigned order as a scrolling column: avatar, masked name, rating, optional ETA,
     * address, products, payment, total and two buttons. Bits 8, 16 and 32 of defaults replace
     * busy with false, the ETA with null and the modifier with the empty modifier.
     */
    public static final void renderOrder(AssignedOrder assignedOrder, I5.c_2 stringCallback, I5.a_2 unitCallback,
            boolean busy, Integer etaMinutesArgument, y0.p_2 modifierArgument, m0.n_2 composer, int changed,
            int defaults) {
        // assignedOrder must not be null. The check runs before any composer call.
        u2.i_2.t(assignedOrder, "order");
        m0.r_2 composerImpl = (m0.r_2) composer;
        composerImpl.W(-1617657764);
        Integer zero = 0;
        final boolean isBusy = (defaults & 8) != 0 ? false : busy;
        final Integer etaMinutes = (defaults & 16) != 0 ? null : etaMinutesArgument;
        y0.p_2 emptyModifier = y0.m_2.b;
        y0.p_2 modifier;
        if ((defaults & 32) != 0) {
            modifier = emptyModifier;
        } else {
            modifier = modifierArgument;
        }
        ThemeSpacing themeSpacing = SpacingKt.currentSpacing(composerImpl);
        T0.n0_2 platformHandler = (T0.n0_2) composerImpl.m(T0.q0_2.d);
        // Initials split on a single space only, while the masked name splits on any whitespace
        // run after trimming. The two can differ for tabs or repeated spaces.
        String[] separators = {" "};
        String clientName = assignedOrder.clientName;
        // Initials from the first two words of the name
        Iterable nameWords = y5.r_2.N(R5.j_2.h0(clientName, separators), 2);
        ArrayList initials = new ArrayList<>();
        for (String word : (Iterable<String>) nameWords) {
            u2.i_2.t(word, "<this>");
            Character firstChar;
            // An empty word, such as one produced by a leading or doubled space, adds no initial.
            // The initials can therefore hold fewer than two letters, or none.
            if (word.length() == 0) {
                firstChar = null;
            } else {
                firstChar = word.charAt(0);
            }
            Character upperChar;
            if (firstChar != null) {
                upperChar = Character.toUpperCase(firstChar.charValue());
            } else {
                upperChar = null;
            }
            if (upperChar != null) {
                initials.add(upperChar);
            }
        }
        // The letters are joined with no separator, so "ana maria lopez" gives "AM".
        String initialsText = y5.r_2.F(initials, "", null, null, null, 62);
        // Trimming first keeps a leading or trailing space from producing an empty first or last
        // part.
        String trimmedName = R5.j_2.o0(clientName).toString();
        Pattern patternCompile = Pattern.compile("\\s+");
        u2.i_2.s(patternCompile, "compile(...)");
        u2.i_2.t(trimmedName, "input");
        R5.j_2.e0(0);
        Matcher matcher = patternCompile.matcher(trimmedName);
        Iterable nameParts;
        if (!matcher.find()) {
            // Without whitespace the whole trimmed name is the only part and is shown unmasked. An
            // empty name gives one empty part and an empty masked name.
            nameParts = StdlibHelpers.listOfSingle(trimmedName.toString());
        } else {
            ArrayList splitParts = new ArrayList<>(10);
            int start = 0;
            do {
                splitParts.add(trimmedName.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            splitParts.add(trimmedName.subSequence(start, trimmedName.length()).toString());
            nameParts = splitParts;
        }
        // Every word after the first is cut to three letters and masked
        ArrayList maskedParts = new ArrayList<>(y5.n_2.o(nameParts));
        int index = 0;
        for (Object part : nameParts) {
            int nextIndex = index + 1;
            // The index only goes negative after int overflow, and then the loop stops with an
            // exception.
            if (index < 0) {
                StdlibHelpers.throwIndexOverflow();
                throw null;
            }
            String text = (String) part;
            // The first word stays whole. For example, "Ana Maria Lopez" becomes "Ana Mar***
            // Lop***".
            if (index != 0) {
                text = R5.k_2.p0(3, text).concat("***");
            }
            maskedParts.add(text);
            index = nextIndex;
        }
        // The parts are joined with single spaces, so whitespace runs in the name collapse to one
        // space.
        final String maskedName = y5.r_2.F(maskedParts, " ", null, null, null, 62);
        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
        y0.p_2 scrollModifier = androidx.compose.foundation.a_2.j(modifier.h(fillElement),
                androidx.compose.foundation.a_2.h(composerImpl));
        float largeSpacing = themeSpacing.large;
        float mediumSpacing = themeSpacing.medium;
        y0.p_2 columnModifier = androidx.compose.foundation.layout.a_2.j(scrollModifier, largeSpacing, mediumSpacing);
        y0.e_2 headerAlignment = y0.a_2.g0;
        composerImpl.V(-483455358);
        Y.d_2 verticalArrangement = Y.k_2.b;
        Q0.K_2 columnPolicy = Y.w_2.a(verticalArrangement, headerAlignment, composerImpl);
        composerImpl.V(-1323940314);
        int columnKey = composerImpl.P;
        m0.s0_2 columnLocals = composerImpl.p();
        S0.l_2.g.getClass();
        S0.j_2 nodeFactory = S0.k_2.b;
        u0.b_2 columnContent = androidx.compose.ui.layout.a_2.i(columnModifier);
        m0.e_2 applier = composerImpl.a;
        if (!(applier instanceof m0.e_2)) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.k0();
        }
        S0.i_2 setMeasurePolicy = S0.k_2.f;
        Z2.T4_2.t(composerImpl, columnPolicy, setMeasurePolicy);
        S0.i_2 setLocals = S0.k_2.e;
        Z2.T4_2.t(composerImpl, columnLocals, setLocals);
        S0.i_2 setCompositeKey = S0.k_2.i;
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), columnKey)) {
            u2.a_2.g(columnKey, composerImpl, columnKey, setCompositeKey);
        }
        A.g_2.C(composerImpl, columnContent, composerImpl, zero, 2058660585);
        y0.p_2 avatarClip = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.g(emptyModifier, 72),
                d0.f_2.a);
        long avatarColor = androidx.compose.ui.graphics.a_2.b(4287669422L);
        V.J_2 rectangleShape = E0.D_2.a;
        y0.p_2 avatarModifier = androidx.compose.foundation.a_2.c(avatarClip, avatarColor, rectangleShape);
        y0.g_2 centerAlignment = y0.a_2.X;
        composerImpl.V(733328855);
        Q0.K_2 avatarPolicy = Y.q_2.c(centerAlignment, false, composerImpl);
        composerImpl.V(-1323940314);
        int avatarKey = composerImpl.P;
        m0.s0_2 avatarLocals = composerImpl.p();
        u0.b_2 avatarContent = androidx.compose.ui.layout.a_2.i(avatarModifier);
        if (!(applier instanceof m0.e_2)) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.k0();
        }
        Z2.T4_2.t(composerImpl, avatarPolicy, setMeasurePolicy);
        Z2.T4_2.t(composerImpl, avatarLocals, setLocals);
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), avatarKey)) {
            u2.a_2.g(avatarKey, composerImpl, avatarKey, setCompositeKey);
        }
        A.g_2.C(composerImpl, avatarContent, composerImpl, zero, 2058660585);
        Z0.C_2 initialsStyle = k0.j1_2.c(composerImpl).e;
        long whiteColor = E0.r_2.c;
        e1.n_2 boldWeight = e1.n_2.Y;
        k0.j3_2.b(initialsText, null, whiteColor, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                initialsStyle, composerImpl, 196992, 0, 65498);
        u2.a_2.i(composerImpl, false, true, false, false);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, mediumSpacing),
                composerImpl);
        k0.j3_2.b(maskedName, null, 0L, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                k0.j1_2.c(composerImpl).g, composerImpl, 196608, 0, 65502);
        float smallGap = 4;
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, smallGap),
                composerImpl);
        y0.f_2 rowAlignment = y0.a_2.d0;
        composerImpl.V(693286680);
        Y.f_2 horizontalArrangement = Y.k_2.a;
        Q0.K_2 ratingRowPolicy = Y.Z_2.a(horizontalArrangement, rowAlignment, composerImpl);
        composerImpl.V(-1323940314);
        int ratingRowKey = composerImpl.P;
        m0.s0_2 ratingRowLocals = composerImpl.p();
        u0.b_2 ratingRowContent = androidx.compose.ui.layout.a_2.i(emptyModifier);
        if (!(applier instanceof m0.e_2)) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.k0();
        }
        Z2.T4_2.t(composerImpl, ratingRowPolicy, setMeasurePolicy);
        Z2.T4_2.t(composerImpl, ratingRowLocals, setLocals);
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), ratingRowKey)) {
            u2.a_2.g(ratingRowKey, composerImpl, ratingRowKey, setCompositeKey);
        }
        A.g_2.C(composerImpl, ratingRowContent, composerImpl, zero, 2058660585);
        float clientRating = assignedOrder.clientRating;
        drawRatingStars(clientRating, composerImpl, 0);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(emptyModifier, smallGap),
                composerImpl);
        // Java float formatting is used, so 4 shows as "4.0" and 4.5 as "4.5".
        String ratingText = String.valueOf(clientRating);
        Z0.C_2 ratingStyle = k0.j1_2.c(composerImpl).k;
        k0.j3_2.b(ratingText, null, E0.r_2.b(k0.j1_2.b(composerImpl).q, 0.7F), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, ratingStyle, composerImpl, 0, 0, 65530);
        u2.a_2.i(composerImpl, false, true, false, false);
        composerImpl.V(628990558);
        // The ETA row and its spacer exist only when etaMinutes is non-null. A value of 15 reads
        // "~15 min estimado".
        if (etaMinutes != null) {
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, 6),
                    composerImpl);
            composerImpl.V(693286680);
            Q0.K_2 etaRowPolicy = Y.Z_2.a(horizontalArrangement, rowAlignment, composerImpl);
            composerImpl.V(-1323940314);
            int etaRowKey = composerImpl.P;
            m0.s0_2 etaRowLocals = composerImpl.p();
            u0.b_2 etaRowContent = androidx.compose.ui.layout.a_2.i(emptyModifier);
            if (!(applier instanceof m0.e_2)) {
                B.g_2.f();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.k0();
            }
            Z2.T4_2.t(composerImpl, etaRowPolicy, setMeasurePolicy);
            Z2.T4_2.t(composerImpl, etaRowLocals, setLocals);
            if (composerImpl.O || !u2.i_2.c(composerImpl.K(), etaRowKey)) {
                u2.a_2.g(etaRowKey, composerImpl, etaRowKey, setCompositeKey);
            }
            etaRowContent.invoke(new m0.N0_2(composerImpl), composerImpl, zero);
            composerImpl.V(2058660585);
            I0.e_2 timeIcon = TimeIcon.get();
            long etaIconColor = k0.j1_2.b(composerImpl).a;
            k0.b1_2.b(timeIcon, null, androidx.compose.foundation.layout.d_2.g(emptyModifier, 16), etaIconColor,
                    composerImpl, 432, 0);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(emptyModifier, smallGap),
                    composerImpl);
            String etaText = "~" + etaMinutes + " min estimado";
            Z0.C_2 etaStyle = k0.j1_2.c(composerImpl).k;
            k0.j3_2.b(etaText, null, k0.j1_2.b(composerImpl).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, etaStyle, composerImpl, 0, 0, 65530);
            u2.a_2.i(composerImpl, false, true, false, false);
        }
        composerImpl.t(false);
        float largeGap = themeSpacing.large;
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, largeGap),
                composerImpl);
        composerImpl.V(-483455358);
        y0.e_2 sectionAlignment = y0.a_2.f0;
        Q0.K_2 addressColumnPolicy = Y.w_2.a(verticalArrangement, sectionAlignment, composerImpl);
        composerImpl.V(-1323940314);
        int addressColumnKey = composerImpl.P;
        m0.s0_2 addressColumnLocals = composerImpl.p();
        u0.b_2 addressColumnContent = androidx.compose.ui.layout.a_2.i(fillElement);
        if (!(applier instanceof m0.e_2)) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.k0();
        }
        Z2.T4_2.t(composerImpl, addressColumnPolicy, setMeasurePolicy);
        Z2.T4_2.t(composerImpl, addressColumnLocals, setLocals);
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), addressColumnKey)) {
            u2.a_2.g(addressColumnKey, composerImpl, addressColumnKey, setCompositeKey);
        }
        A.g_2.C(composerImpl, addressColumnContent, composerImpl, zero, 2058660585);
        Z0.C_2 addressLabelStyle = k0.j1_2.c(composerImpl).o;
        k0.j3_2.b("DIRECCIÓN DE ENTREGA", null, E0.r_2.b(k0.j1_2.b(composerImpl).q, 0.5F), 0L, null, null, null,
                A.h_2.s(1), null, null, 0L, 0, false, 0, 0, null, addressLabelStyle, composerImpl, 12582918, 0, 65402);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, 6),
                composerImpl);
        composerImpl.V(693286680);
        Q0.K_2 addressRowPolicy = Y.Z_2.a(horizontalArrangement, rowAlignment, composerImpl);
        composerImpl.V(-1323940314);
        int addressRowKey = composerImpl.P;
        m0.s0_2 addressRowLocals = composerImpl.p();
        u0.b_2 addressRowContent = androidx.compose.ui.layout.a_2.i(fillElement);
        if (!(applier instanceof m0.e_2)) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.k0();
        }
        Z2.T4_2.t(composerImpl, addressRowPolicy, setMeasurePolicy);
        Z2.T4_2.t(composerImpl, addressRowLocals, setLocals);
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), addressRowKey)) {
            u2.a_2.g(addressRowKey, composerImpl, addressRowKey, setCompositeKey);
        }
        addressRowContent.invoke(new m0.N0_2(composerImpl), composerImpl, zero);
        composerImpl.V(2058660585);
        I0.e_2 locationIcon = LocationIcon.get();
        long locationIconColor = k0.j1_2.b(composerImpl).a;
        k0.b1_2.b(locationIcon, null, androidx.compose.foundation.layout.d_2.g(emptyModifier, 20), locationIconColor,
                composerImpl, 432, 0);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(emptyModifier, smallGap),
                composerImpl);
        Z0.C_2 addressStyle = k0.j1_2.c(composerImpl).k;
        y0.p_2 addressWeight = Y.a0_2.a();
        k0.j3_2.b(assignedOrder.deliveryAddress, addressWeight, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, addressStyle, composerImpl, 0, 0, 65532);
        K3.r_2.c(new ComposeActionLambda(platformHandler, 2, assignedOrder),
                androidx.compose.foundation.layout.d_2.g(emptyModifier, 36), false, null, null,
                DeliveryLambdas.iconButtonContent, composerImpl, 196656, 28);
        u2.a_2.i(composerImpl, false, true, false, false);
        u2.a_2.i(composerImpl, false, true, false, false);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, mediumSpacing),
                composerImpl);
        Z2.T4_2.d(null, 0.0F, 0L, composerImpl, 0, 7);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, mediumSpacing),
                composerImpl);
        composerImpl.V(-483455358);
        Q0.K_2 detailsColumnPolicy = Y.w_2.a(verticalArrangement, sectionAlignment, composerImpl);
        composerImpl.V(-1323940314);
        int detailsColumnKey = composerImpl.P;
        m0.s0_2 detailsColumnLocals = composerImpl.p();
        u0.b_2 detailsColumnContent = androidx.compose.ui.layout.a_2.i(fillElement);
        if (!(applier instanceof m0.e_2)) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.k0();
        }
        Z2.T4_2.t(composerImpl, detailsColumnPolicy, setMeasurePolicy);
        Z2.T4_2.t(composerImpl, detailsColumnLocals, setLocals);
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), detailsColumnKey)) {
            u2.a_2.g(detailsColumnKey, composerImpl, detailsColumnKey, setCompositeKey);
        }
        A.g_2.C(composerImpl, detailsColumnContent, composerImpl, zero, 2058660585);
        Z0.C_2 detailsLabelStyle = k0.j1_2.c(composerImpl).o;
        k0.j3_2.b("DETALLES DEL PEDIDO", null, E0.r_2.b(k0.j1_2.b(composerImpl).q, 0.5F), 0L, null, null, null,
                A.h_2.s(1), null, null, 0L, 0, false, 0, 0, null, detailsLabelStyle, composerImpl, 12582918, 0, 65402);
        float smallSpacing = themeSpacing.small;
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, smallSpacing),
                composerImpl);
        composerImpl.V(-1705276036);
        // Each product is followed by its own spacer, including the last one. An empty list leaves
        // only the label and one spacer before the payment row.
        Iterator iterator = assignedOrder.products.iterator();
        while (iterator.hasNext()) {
            ComponentsKt.productItem((OrderProduct) iterator.next(), new IndexedAction(26), null, composerImpl, 56, 4);
            androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.b(emptyModifier, smallSpacing), composerImpl);
        }
        composerImpl.t(false);
        FillElement paymentFill = androidx.compose.foundation.layout.d_2.a;
        composerImpl.V(693286680);
        Q0.K_2 paymentRowPolicy = Y.Z_2.a(Y.k_2.a, rowAlignment, composerImpl);
        composerImpl.V(-1323940314);
        int paymentRowKey = composerImpl.P;
        m0.s0_2 paymentRowLocals = composerImpl.p();
        S0.l_2.g.getClass();
        S0.j_2 paymentNodeFactory = S0.k_2.b;
        u0.b_2 paymentRowContent = androidx.compose.ui.layout.a_2.i(paymentFill);
        if (!(applier instanceof m0.e_2)) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(paymentNodeFactory);
        } else {
            composerImpl.k0();
        }
        S0.i_2 paymentSetPolicy = S0.k_2.f;
        Z2.T4_2.t(composerImpl, paymentRowPolicy, paymentSetPolicy);
        S0.i_2 paymentSetLocals = S0.k_2.e;
        Z2.T4_2.t(composerImpl, paymentRowLocals, paymentSetLocals);
        S0.i_2 paymentSetKey = S0.k_2.i;
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), paymentRowKey)) {
            u2.a_2.g(paymentRowKey, composerImpl, paymentRowKey, paymentSetKey);
        }
        A.g_2.C(composerImpl, paymentRowContent, composerImpl, zero, 2058660585);
        y0.p_2 iconBoxSize = androidx.compose.foundation.layout.d_2.g(emptyModifier, 40);
        m0.p1_2 localShapes = k0.g2_2.a;
        y0.p_2 iconBoxModifier = androidx.compose.foundation.a_2.c(
                androidx.compose.ui.draw.a_2.b(iconBoxSize, ((k0.f2_2) composerImpl.m(localShapes)).b),
                androidx.compose.ui.graphics.a_2.b(4293128957L), rectangleShape);
        composerImpl.V(733328855);
        Q0.K_2 iconBoxPolicy = Y.q_2.c(centerAlignment, false, composerImpl);
        composerImpl.V(-1323940314);
        int iconBoxKey = composerImpl.P;
        m0.s0_2 iconBoxLocals = composerImpl.p();
        u0.b_2 iconBoxContent = androidx.compose.ui.layout.a_2.i(iconBoxModifier);
        if (!(applier instanceof m0.e_2)) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(paymentNodeFactory);
        } else {
            composerImpl.k0();
        }
        Z2.T4_2.t(composerImpl, iconBoxPolicy, paymentSetPolicy);
        Z2.T4_2.t(composerImpl, iconBoxLocals, paymentSetLocals);
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), iconBoxKey)) {
            u2.a_2.g(iconBoxKey, composerImpl, iconBoxKey, paymentSetKey);
        }
        iconBoxContent.invoke(new m0.N0_2(composerImpl), composerImpl, zero);
        composerImpl.V(2058660585);
        I0.e_2 paymentIcon = PaymentIcon.get();
        long paymentIconColor = androidx.compose.ui.graphics.a_2.b(4279592384L);
        k0.b1_2.b(paymentIcon, null, androidx.compose.foundation.layout.d_2.g(emptyModifier, 22), paymentIconColor,
                composerImpl, 3504, 0);
        u2.a_2.i(composerImpl, false, true, false, false);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(emptyModifier, mediumSpacing),
                composerImpl);
        y0.p_2 paymentWeight = Y.a0_2.a();
        composerImpl.V(-483455358);
        Q0.K_2 paymentColumnPolicy = Y.w_2.a(Y.k_2.b, sectionAlignment, composerImpl);
        composerImpl.V(-1323940314);
        int paymentColumnKey = composerImpl.P;
        m0.s0_2 paymentColumnLocals = composerImpl.p();
        u0.b_2 paymentColumnContent = androidx.compose.ui.layout.a_2.i(paymentWeight);
        if (!(applier instanceof m0.e_2)) {
            B.g_2.f();
            throw null;
        }
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.o(paymentNodeFactory);
        } else {
            composerImpl.k0();
        }
        Z2.T4_2.t(composerImpl, paymentColumnPolicy, paymentSetPolicy);
        Z2.T4_2.t(composerImpl, paymentColumnLocals, paymentSetLocals);
        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), paymentColumnKey)) {
            u2.a_2.g(paymentColumnKey, composerImpl, paymentColumnKey, paymentSetKey);
        }
        A.g_2.C(composerImpl, paymentColumnContent, composerImpl, zero, 2058660585);
        m0.p1_2 localTypography = k0.l3_2.a;
        Z0.C_2 paymentLabelStyle = ((k0.k3_2) composerImpl.m(localTypography)).l;
        m0.p1_2 localColors = k0.y0_2.a;
        k0.j3_2.b("Método de pago", null, E0.r_2.b(((k0.w0_2) composerImpl.m(localColors)).q, 0.6F), 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, paymentLabelStyle, composerImpl, 6, 0, 65530);
        Z0.C_2 paymentStyle = ((k0.k3_2) composerImpl.m(localTypography)).k;
        e1.n_2 paymentWeightFont = e1.n_2.z;
        k0.j3_2.b(assignedOrder.paymentMethod, null, 0L, 0L, null, paymentWeightFont, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, paymentStyle, composerImpl, 196608, 0, 65502);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        // Plain string conversion is used, so no rounding or currency formatting is applied to the
        // total.
        String totalText = "$" + assignedOrder.totalAmount;
        Z0.C_2 totalStyle = ((k0.k3_2) composerImpl.m(localTypography)).h;
        k0.j3_2.b(totalText, null, 0L, 0L, null, e1.n_2.Y, null, 0L, null, null, 0L, 0, false, 0, 0, null, totalStyle,
                composerImpl, 196608, 0, 65502);
        u2.a_2.i(composerImpl, false, true, false, false);
        u2.a_2.i(composerImpl, false, true, false, false);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, largeGap),
                composerImpl);
        ComposeActionLambda confirmAction = new ComposeActionLambda(stringCallback, 3, assignedOrder);
        y0.p_2 buttonModifier = androidx.compose.foundation.layout.d_2.b(paymentFill, 56);
        d0.a_2 buttonShape = ((k0.f2_2) composerImpl.m(localShapes)).c;
        Y.T_2 buttonPadding = k0.b0_2.a;
        // The confirm button is disabled while busy. isBusy is also passed to the button content
        // so the two stay consistent.
        X2.v_2.a(confirmAction, buttonModifier, !isBusy, buttonShape,
                k0.b0_2.a(((k0.w0_2) composerImpl.m(localColors)).a, 0L, composerImpl, 14), null, null, null, null,
                Q2.a_2.j(composerImpl, 2131002422, new DeliveryButtonContent(isBusy)), composerImpl, 805306416, 480);
        X2.v_2.e(unitCallback, paymentFill, false, null, null, null, null, null, null,
                DeliveryLambdas.secondaryButtonContent, composerImpl, changed >> 6 & 0xe | 0x30000030, 508);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, mediumSpacing),
                composerImpl);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        m0.y0_2 recomposeScope = composerImpl.v();
        // The stored lambda receives the already defaulted busy, ETA and modifier values with the
        // original changed and defaults. A rerun applies the same defaults again.
        if (recomposeScope != null) {
            recomposeScope.d = new DeliveryOrderSheetContent(assignedOrder, stringCallback, unitCallback, isBusy,
                    etaMinutes, modifier, changed, defaults);
        }
    }

    /**
     * Draws a row of five stars for rating.
     */
    public static final void drawRatingStars(float rating, m0.n_2 composer, int changed) {
        m0.r_2 composerImpl = (m0.r_2) composer;
        composerImpl.W(2081760112);
        // When the low change bits for rating are zero, they are derived from
        // composerImpl.d(rating) as 4 or 2. The body is skipped only when the masked value is
        // exactly 2 and composerImpl.B() also returns true.
        if ((((changed & 0xe) == 0 ? (composerImpl.d(rating) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.B()) {
            composerImpl.P();
        } else {
            // The cast truncates toward zero, so 4.7 fills 4 stars. Values below 1 or NaN fill
            // none, and values above 5 fill all five.
            int filledStars = (int) rating;
            composerImpl.V(693286680);
            y0.m_2 emptyModifier = y0.m_2.b;
            Q0.K_2 rowPolicy = Y.Z_2.a(Y.k_2.a, y0.a_2.c0, composerImpl);
            composerImpl.V(-1323940314);
            int rowKey = composerImpl.P;
            m0.s0_2 rowLocals = composerImpl.p();
            S0.l_2.g.getClass();
            S0.j_2 nodeFactory = S0.k_2.b;
            u0.b_2 rowContent = androidx.compose.ui.layout.a_2.i(emptyModifier);
            if (!(composerImpl.a instanceof m0.e_2)) {
                B.g_2.f();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.k0();
            }
            Z2.T4_2.t(composerImpl, rowPolicy, S0.k_2.f);
            Z2.T4_2.t(composerImpl, rowLocals, S0.k_2.e);
            S0.i_2 setCompositeKey = S0.k_2.i;
            if (composerImpl.O || !u2.i_2.c(composerImpl.K(), rowKey)) {
                u2.a_2.g(rowKey, composerImpl, rowKey, setCompositeKey);
            }
            u2.a_2.h(0, rowContent, new m0.N0_2(composerImpl), composerImpl, 2058660585);
            composerImpl.V(1723441233);
            // Five stars, filled up to the whole part of the rating
            for (int star = 0; star < 5; star++) {
                I0.e_2 starIcon = star < filledStars ? FilledStarIcon.get() : OutlinedStarIcon.get();
                // Filled and outlined stars use different colors chosen by the same index test as
                // the icon, so icon and color always match.
                long starColor = androidx.compose.ui.graphics.a_2.b(star < filledStars ? 4294951175L : 4291611852L);
                k0.b1_2.b(starIcon, null, androidx.compose.foundation.layout.d_2.g(emptyModifier, 18), starColor,
                        composerImpl, 432, 0);
            }
            u2.a_2.i(composerImpl, false, false, true, false);
            composerImpl.t(false);
        }
        m0.y0_2 recomposeScope = composerImpl.v();
        // A rerun gets the same changed bits and rating that this call received.
        if (recomposeScope != null) {
            recomposeScope.d = new FloatValueContent(changed, rating);
        }
    }

    /**
     * Closes closeable after a block that may have failed with cause. A null closeable does
     * nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    // With no earlier failure, an exception from close propagates to the caller.
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        ComponentsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isRtl(View view) {
        WeakHashMap weakHashMap = K1.Z_2.a;
        // Layout direction 1 is right-to-left
        return K1.I_2.d(view) == 1;
    }

    /**
     * Defaults bit 1 replaces the context with B5.l_2.w, and bit 2 forces start to 1. Start 2
     * builds an S5.h0, and every other non-zero start builds an S5.n0_2.
     */
    public static S5.n0_2 startCoroutine(S5.y_2 scope, S5.u_2 contextArgument, int start, I5.e_2 block,
            int defaults) {
        B5.k_2 coroutineContext = contextArgument;
        if ((defaults & 1) != 0) {
            coroutineContext = B5.l_2.w;
        }
        if ((defaults & 2) != 0) {
            start = 1;
        }
        B5.k_2 newContext = H4.d_2.d(scope.A(), coroutineContext, true);
        Y5.d_2 defaultDispatcher = S5.G_2.a;
        // S5.G_2.a is added only when the merged context is not that value itself and has no
        // element under B5.f_2.w.
        if (newContext != defaultDispatcher && newContext.get(B5.f_2.w) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        // Start 0 reaches throw null, which the language turns into a NullPointerException.
        if (start == 0) {
            throw null;
        }
        S5.n0_2 coroutine;
        if (start == 2) {
            coroutine = new S5.h0(newContext, block);
        } else {
            coroutine = new S5.n0_2(newContext, true);
        }
        coroutine.b0(start, coroutine, block);
        return coroutine;
    }

    /**
     * Returns a capacity that keeps i entries under a 0.75 load factor. For example, 3 gives 3 /
     * 0.75 + 1 = 5 and 12 gives 17. Values from 0 to 2 just add one, and 2^30 or more caps at
     * Integer.MAX_VALUE.
     */
    public static int newCapacity(int i) {
        // Negative input is passed back unchanged rather than rejected.
        if (i < 0) {
            return i;
        }
        return i < 3 ? i + 1 : i < 1073741824 ? (int) ((((float) i) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    public static Map toSingletonMap(x5.f_2 pair) {
        u2.i_2.t(pair, "pair");
        // The returned map is immutable and holds only the pair's w and x as key and value.
        Map mapSingletonMap = Collections.singletonMap(pair.w, pair.x);
        u2.i_2.s(mapSingletonMap, "singletonMap(...)");
        return mapSingletonMap;
    }

    public static PorterDuff.Mode toPorterDuffMode(int i, PorterDuff.Mode mode) {
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (i == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        if (i == 14) {
            return PorterDuff.Mode.MULTIPLY;
        }
        if (i == 15) {
            return PorterDuff.Mode.SCREEN;
        }
        if (i == 16) {
            return PorterDuff.Mode.ADD;
        }
        // Any code other than the six above returns mode as passed, null included.
        return mode;
    }

    public static final Object runBlocking(B5.k_2 context, I5.e_2 block) {
        try {
            Thread currentThread = Thread.currentThread();
            B5.f_2 interceptorKey = B5.f_2.w;
            B5.g_2 interceptor = (B5.g_2) context.get(interceptorKey);
            B5.l_2 emptyContext = B5.l_2.w;
            S5.O_2 eventLoop;
            B5.k_2 newContext;
            // Without an element under B5.f_2.w, a loop from S5.q0_2.a() is added to the context.
            // Otherwise the context is kept and the loop comes from S5.q0_2.a.get().
            if (interceptor == null) {
                eventLoop = S5.q0_2.a();
                newContext = H4.d_2.d(emptyContext, context.plus(eventLoop), true);
                Y5.d_2 defaultDispatcher = S5.G_2.a;
                if (newContext != defaultDispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(defaultDispatcher);
                }
            } else {
                if (interceptor instanceof S5.O_2) {
                    S5.O_2 interceptorLoop = (S5.O_2) interceptor;
                }
                eventLoop = (S5.O_2) S5.q0_2.a.get();
                newContext = H4.d_2.d(emptyContext, context, true);
                Y5.d_2 defaultDispatcher = S5.G_2.a;
                if (newContext != defaultDispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(defaultDispatcher);
                }
            }
            S5.c_2 coroutine = new S5.c_2(newContext, currentThread, eventLoop);
            coroutine.b0(1, coroutine, block);
            S5.O_2 loop = coroutine.X;
            if (loop != null) {
                int loopState = S5.O_2.z;
                loop.O(false);
            }
            completed: {
                try {
                    // Park the thread until the coroutine is no longer active
                    while (!Thread.interrupted()) {
                        // With no loop the wait is Long.MAX_VALUE nanoseconds, so the thread
                        // sleeps until unparked.
                        long parkNanos = loop != null ? loop.Q() : Long.MAX_VALUE;
                        if (!(coroutine.I() instanceof S5.U_2)) {
                            break completed;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                    InterruptedException interruptedException = new InterruptedException();
                    coroutine.s(interruptedException);
                    throw interruptedException;
                } finally {
                    if (loop != null) {
                        int loopState = S5.O_2.z;
                        loop.L(false);
                    }
                }
            }
            Object result = S5.z_2.y(coroutine.I());
            S5.p_2 failure;
            // A failed coroutine yields an S5.p_2, and its stored throwable is rethrown instead of
            // being returned as a value.
            if (result instanceof S5.p_2) {
                failure = (S5.p_2) result;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.a;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Map firstEntryAsMap(Map map) {
        u2.i_2.t(map, "<this>");
        // An empty map makes next() throw NoSuchElementException. "First" is the map's iteration
        // order, which a HashMap does not fix.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        // The result is an immutable one-entry map. Later changes to the source map do not add
        // entries to it.
        Map mapSingletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        u2.i_2.s(mapSingletonMap, "with(...)");
        return mapSingletonMap;
    }

    public static final Object withContext(B5.k_2 context, I5.e_2 block, B5.e_2 continuation) {
        try {
            B5.k_2 oldContext = continuation.getContext();
            B5.k_2 newContext;
            if (!(Boolean) context.fold(Boolean.FALSE, S5.r_2.y)) {
                newContext = oldContext.plus(context);
            } else {
                newContext = H4.d_2.d(oldContext, context, false);
            }
            u2.i_2.w(newContext);
            Object result;
            // The context is unchanged, so the block starts in place without a new dispatch.
            if (newContext == oldContext) {
                X5.t_2 scopeCoroutine = new X5.t_2(continuation, newContext);
                result = StdlibHelpers.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
            } else {
                B5.f_2 interceptorKey = B5.f_2.w;
                // Dispatching is needed only when the new context's entry under B5.f_2.w differs
                // from the old one. Otherwise the block starts undispatched below.
                if (!u2.i_2.c(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                    S5.E_2 dispatchedCoroutine = new S5.E_2(continuation, newContext);
                    CoroutineHelpers.startCoroutineCancellable(block, dispatchedCoroutine, dispatchedCoroutine);
                    AtomicIntegerFieldUpdater updater;
                    // 0: undecided, 1: suspended, 2: resumed
                    do {
                        updater = S5.E_2.X;
                        int decision = updater.get(dispatchedCoroutine);
                        // Decision 2 means the block already finished, so its result is returned
                        // now. Decision 1 means this frame already suspended once, which is an
                        // error.
                        if (decision != 0) {
                            if (decision != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            result = S5.z_2.y(dispatchedCoroutine.I());
                            if (result instanceof S5.p_2) {
                                throw ((S5.p_2) result).a;
                            }
                            return result;
                        }
                    } while (!updater.compareAndSet(dispatchedCoroutine, 0, 1));
                    // The decision moved from 0 to 1, so the caller must suspend and is resumed
                    // later with the result.
                    return C5.a_2.COROUTINE_SUSPENDED;
                }
                S5.t0_2 undispatchedCoroutine = new S5.t0_2(continuation, newContext);
                B5.k_2 coroutineContext = undispatchedCoroutine.y;
                Object oldValue = X5.a_2.e(coroutineContext, null);
                try {
                    result = StdlibHelpers.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine,
                            block);
                } finally {
                    X5.a_2.b(coroutineContext, oldValue);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
