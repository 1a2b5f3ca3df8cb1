/*
 * Renders a delivery-order detail sheet with Jetpack Compose and holds small helpers for closing
 * resources, launching coroutines, switching coroutine context, building single-entry maps,
 * reading layout direction and mapping tint codes. renderOrder first derives initials and a masked
 * client name from the order. It then emits nested column, box and row layout nodes through the
 * composer in strict open/close order, calling drawRatingStars for the rating and
 * SelectableRowComposables.productRow for each product. Both composables sit in a restart group
 * and register a lambda that reruns them with the same arguments. closeFinally, runBlocking and
 * withContext rethrow failures through sneakyThrow, which passes checked throwables on unchanged.
 */
package app.core;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.material.icons.filled.PaymentsKt;
import androidx.compose.material.icons.filled.ScheduleKt;
import androidx.compose.material.icons.filled.StarBorderKt;
import androidx.compose.material.icons.filled.StarKt;
import app.compose.Mangled;
import androidx.core.view.ViewCompat;
import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import android.graphics.PorterDuff;
import android.view.View;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.components.SelectableRowComposables;
import app.compose.ui.ComposeActionLambda;
import app.delivery.ui.DeliveryButtonContent;
import app.delivery.ui.DeliveryLambdas;
import app.delivery.ui.DeliveryOrderSheetContent;
import app.delivery.ui.FloatValueContent;
import app.ui.theme.ThemeSpacing;
import app.ui.IndexedAction;
import delivery.AssignedOrder;
import delivery.OrderProduct;

public abstract class OrderScreenKt {
    /**
     * Builds the whole sheet inside one scrollable column. Bits 8, 16 and 32 of defaults mark
     * busy, etaMinutesArgument and modifierArgument as omitted, and those then fall back to false,
     * null and Modifier.Companion. changed holds the caller's Compose change flags; it is passed
     * on, shifted, to the dismiss button and, unchanged, to the recompose lambda.
     */
    public static final void renderOrder(AssignedOrder assignedOrder, Function1 onStartDelivery, Function0 onDismiss,
            boolean busy, Integer etaMinutesArgument, Modifier modifierArgument, Composer composer, int changed,
            int defaults) {
        // The order is checked before any group is opened, so a null order fails without leaving
        // the composer with an unbalanced group.
        Intrinsics.checkNotNullParameter(assignedOrder, "order");
        // This restart group must be closed by endRestartGroup at the very end. Every replaceable
        // group and node opened in between has to be closed first, in reverse order, or the
        // composer's slot table breaks.
        composer.startRestartGroup(-1617657764);
        // Boxed zero passed as the change flags when each layout's modifier content is
        // materialized.
        Integer zero = 0;
        // The resolved values, not the raw arguments, are captured by the recompose lambda, so a
        // rerun keeps the same defaults.
        final boolean isBusy = (defaults & 8) != 0 ? false : busy;
        final Integer etaMinutes = (defaults & 16) != 0 ? null : etaMinutesArgument;
        Modifier emptyModifier = Modifier.Companion;
        Modifier modifier;
        if ((defaults & 32) != 0) {
            modifier = emptyModifier;
        } else {
            modifier = modifierArgument;
        }
        ThemeSpacing themeSpacing = ThemeSpacing.current(composer);
        // The clipboard manager is read from the composition and only handed to the address row's
        // icon-button action below.
        ClipboardManager clipboardManager = composer.consume(CompositionLocalsKt.getLocalClipboardManager());
        String[] separators = {" "};
        String clientName = assignedOrder.clientName;
        // Initials from the first two words of the name
        Iterable nameWords = CollectionsKt.take(StringsKt.split(clientName, separators, false, 0), 2);
        // Initials come from a plain split on single spaces, so doubled spaces give empty words
        // that add nothing. For example, "ana  maria lopez" splits to ana, empty, maria, lopez;
        // take(2) keeps ana and the empty word, so the initials are just "A".
        ArrayList initials = new ArrayList<>();
        for (String word : (Iterable<String>) nameWords) {
            Intrinsics.checkNotNullParameter(word, "<this>");
            Character firstChar;
            // An empty word has no first character, so it yields null here and is dropped by the
            // null checks below.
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
        // Joined with no separator and no limit (-1), so "ana maria" becomes "AM" and a blank name
        // becomes an empty string.
        String initialsText = CollectionsKt.joinToString(initials, "", "", "", -1, "...", null);
        // The display name is split again, this time after trimming and on runs of any whitespace,
        // so extra spaces produce no empty parts here.
        String trimmedName = StringsKt.trim(clientName).toString();
        Pattern whitespace = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
        Intrinsics.checkNotNullParameter(trimmedName, "input");
        // A limit of 0 means no limit: every whitespace run splits the name.
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = whitespace.matcher(trimmedName);
        Iterable nameParts;
        // With no whitespace in the trimmed name the result is the name alone; an all-blank name
        // therefore gives one empty part.
        if (!matcher.find()) {
            nameParts = CollectionsKt.listOf(trimmedName.toString());
        } else {
            ArrayList splitParts = new ArrayList<>(10);
            int start = 0;
            // Each match adds the text before it and moves start past the whitespace run. The add
            // after the loop appends the text after the last run, so "ana   maria lopez" yields
            // ana, maria, lopez.
            do {
                splitParts.add(trimmedName.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            splitParts.add(trimmedName.subSequence(start, trimmedName.length()).toString());
            nameParts = splitParts;
        }
        // Every word after the first is cut to three letters and masked
        ArrayList maskedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nameParts, 10));
        int index = 0;
        for (Object part : nameParts) {
            int nextIndex = index + 1;
            // The index only goes negative after int overflow, which throwIndexOverflow reports by
            // throwing.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String text = (String) part;
            // The first part stays whole; later parts keep at most three characters and gain
            // "***". For example, "ana maria lopez" becomes "ana mar*** lop***", and a short word
            // such as "jo" becomes "jo***".
            if (index != 0) {
                text = StringsKt.take(text, 3).concat("***");
            }
            maskedParts.add(text);
            index = nextIndex;
        }
        final String maskedName = CollectionsKt.joinToString(maskedParts, " ", "", "", -1, "...", null);
        Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
        // The caller's modifier comes first, then full width and vertical scrolling. The scroll
        // state starts at offset 0 and is remembered across recompositions, so the sheet keeps its
        // scroll position while it recomposes.
        Modifier scrollModifier = ScrollKt.verticalScroll(modifier.then(fullWidth),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        float largeSpacing = themeSpacing.large;
        float mediumSpacing = themeSpacing.medium;
        // The scroll modifier is padded with the theme's large and medium spacing to give the
        // outer column's modifier.
        Modifier columnModifier = Mangled.call(PaddingKt.class, "padding-VpY3zN4", scrollModifier, largeSpacing, mediumSpacing);
        Alignment.Horizontal headerAlignment = Alignment.Companion.getCenterHorizontally();
        // The outer column opens a replaceable group, builds a top-arranged, horizontally centered
        // measure policy, then emits its node. The same sequence repeats for every layout below:
        // open groups, create or reuse the node, set the measure policy, set the composition
        // locals and set the key hash, then materialize the modifier.
        composer.startReplaceableGroup(-483455358);
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, headerAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int columnKey = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
        Applier applier = composer.getApplier();
        // invalidApplier throws, so the throw null after it is never reached; it only tells the
        // compiler that this branch ends.
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On first composition the node is created from the factory; on later passes the existing
        // node at this slot is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Mangled.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Mangled.call(Updater.class, "set-impl", composer, columnLocals, setLocals);
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written only when inserting or when the remembered value
        // differs, so unchanged layouts skip the update.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
            LayoutOutlines.setCompositeKeyHash(columnKey, composer, columnKey, setCompositeKey);
        }
        MaterializerOutline.materializeContent(composer, columnContent, composer, zero, 2058660585);
        // The avatar is 72 dp and clipped to a circle before the background is applied. The
        // rectangular background is therefore drawn only inside the circle.
        Modifier avatarClip = ClipKt.clip(Mangled.call(SizeKt.class, "size-3ABfNKs", emptyModifier, 72),
                RoundedCornerShapeKt.getCircleShape());
        long avatarColor = ColorKt.Color(4287669422L);
        Shape rectangleShape = RectangleShapeKt.getRectangleShape();
        Modifier avatarModifier = Mangled.call(BackgroundKt.class, "background-bw27NRU", avatarClip, avatarColor, rectangleShape);
        Alignment centerAlignment = Alignment.Companion.getCenter();
        composer.startReplaceableGroup(733328855);
        // The box measure policy centers its single child, the initials text, and does not pass
        // minimum constraints on to it.
        MeasurePolicy avatarPolicy = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int avatarKey = composer.getCompoundKeyHash();
        CompositionLocalMap avatarLocals = composer.getCurrentCompositionLocalMap();
        Function3 avatarContent = LayoutKt.modifierMaterializerOf(avatarModifier);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composer, avatarPolicy, setMeasurePolicy);
        Mangled.call(Updater.class, "set-impl", composer, avatarLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), avatarKey)) {
            LayoutOutlines.setCompositeKeyHash(avatarKey, composer, avatarKey, setCompositeKey);
        }
        MaterializerOutline.materializeContent(composer, avatarContent, composer, zero, 2058660585);
        TextStyle initialsStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getHeadlineMedium();
        long whiteColor = ColorKt.Color(0xFFFFFFFFL);
        FontWeight boldWeight = FontWeight.Companion.getBold();
        // Initials are drawn bold in white on the avatar, using the theme's headlineMedium style.
        Mangled.call(TextKt.class, "Text--4IGK_g", initialsText, null, whiteColor, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                initialsStyle, composer, 196992, 0, 65498);
        // Closes the avatar box's groups and node, so the spacer and name that follow are siblings
        // of the avatar in the outer column.
        LayoutOutlines.endGroups(composer, false, true, false, false);
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, mediumSpacing),
                composer, 0);
        // Only the masked name is shown; the full client name is used only to compute it and the
        // initials.
        Mangled.call(TextKt.class, "Text--4IGK_g", maskedName, null, 0L, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleLarge(), composer, 196608, 0, 65502);
        // A fixed 4 dp gap, reused between the name, stars and rating text and beside the icons.
        float smallGap = 4;
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, smallGap),
                composer, 0);
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        // The rating row places its children from the start and centers them vertically. The same
        // horizontalArrangement and rowAlignment are reused for the ETA and address rows.
        composer.startReplaceableGroup(693286680);
        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
        MeasurePolicy ratingRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, rowAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int ratingRowKey = composer.getCompoundKeyHash();
        CompositionLocalMap ratingRowLocals = composer.getCurrentCompositionLocalMap();
        Function3 ratingRowContent = LayoutKt.modifierMaterializerOf(emptyModifier);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composer, ratingRowPolicy, setMeasurePolicy);
        Mangled.call(Updater.class, "set-impl", composer, ratingRowLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), ratingRowKey)) {
            LayoutOutlines.setCompositeKeyHash(ratingRowKey, composer, ratingRowKey, setCompositeKey);
        }
        MaterializerOutline.materializeContent(composer, ratingRowContent, composer, zero, 2058660585);
        float clientRating = assignedOrder.clientRating;
        // Stars come from drawRatingStars, which fills only the whole part of the rating; the
        // exact value is printed next to them.
        drawRatingStars(clientRating, composer, 0);
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", emptyModifier, smallGap),
                composer, 0);
        // String.valueOf on a float always prints a decimal point, so 4f shows as "4.0" and 4.5f
        // as "4.5".
        String ratingText = String.valueOf(clientRating);
        TextStyle ratingStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
        // The rating text uses the onSurface color at 70 percent alpha; copy keeps the other
        // channels unchanged.
        Mangled.call(TextKt.class, "Text--4IGK_g", ratingText, null, Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getOnSurface-0d7_KjU"), 0.7F, 0f, 0f, 0f, 14, null), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, ratingStyle, composer, 0, 0, 65530);
        LayoutOutlines.endGroups(composer, false, true, false, false);
        // The ETA row is wrapped in its own replaceable group, so showing or hiding it does not
        // shift the slots of the groups that follow.
        composer.startReplaceableGroup(628990558);
        if (etaMinutes != null) {
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, 6),
                    composer, 0);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy etaRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, rowAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int etaRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap etaRowLocals = composer.getCurrentCompositionLocalMap();
            Function3 etaRowContent = LayoutKt.modifierMaterializerOf(emptyModifier);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, etaRowPolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, etaRowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), etaRowKey)) {
                LayoutOutlines.setCompositeKeyHash(etaRowKey, composer, etaRowKey, setCompositeKey);
            }
            etaRowContent.invoke(Mangled.call(SkippableUpdater.class, "box-impl", composer), composer, zero);
            composer.startReplaceableGroup(2058660585);
            ImageVector timeIcon = ScheduleKt.getSchedule(Icons.Filled.INSTANCE);
            long etaIconColor = Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getPrimary-0d7_KjU");
            Mangled.call(IconKt.class, "Icon-ww6aTOc", timeIcon, null, Mangled.call(SizeKt.class, "size-3ABfNKs", emptyModifier, 16), etaIconColor,
                    composer, 432, 0);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", emptyModifier, smallGap),
                    composer, 0);
            // For example, etaMinutes 12 gives "~12 min estimado".
            String etaText = "~" + etaMinutes + " min estimado";
            TextStyle etaStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
            Mangled.call(TextKt.class, "Text--4IGK_g", etaText, null, Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getPrimary-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, etaStyle, composer, 0, 0, 65530);
            // Closes the ETA row; the surrounding conditional group is then ended unconditionally,
            // so it stays balanced whether or not the ETA is shown.
            LayoutOutlines.endGroups(composer, false, true, false, false);
        }
        composer.endReplaceableGroup();
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, largeSpacing),
                composer, 0);
        composer.startReplaceableGroup(-483455358);
        Alignment.Horizontal sectionAlignment = Alignment.Companion.getStart();
        // The address and details sections align their children to the start instead of the
        // header's centering.
        MeasurePolicy addressColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, sectionAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int addressColumnKey = composer.getCompoundKeyHash();
        CompositionLocalMap addressColumnLocals = composer.getCurrentCompositionLocalMap();
        Function3 addressColumnContent = LayoutKt.modifierMaterializerOf(fullWidth);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composer, addressColumnPolicy, setMeasurePolicy);
        Mangled.call(Updater.class, "set-impl", composer, addressColumnLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), addressColumnKey)) {
            LayoutOutlines.setCompositeKeyHash(addressColumnKey, composer, addressColumnKey, setCompositeKey);
        }
        MaterializerOutline.materializeContent(composer, addressColumnContent, composer, zero, 2058660585);
        TextStyle addressLabelStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall();
        // The section label is drawn at 50 percent onSurface alpha with 1 sp of letter spacing,
        // using the labelSmall style.
        Mangled.call(TextKt.class, "Text--4IGK_g", "DIRECCIÓN DE ENTREGA", null, Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getOnSurface-0d7_KjU"), 0.5F, 0f, 0f, 0f, 14, null), 0L, null, null, null,
                TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, addressLabelStyle, composer, 12582918, 0, 65402);
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, 6),
                composer, 0);
        composer.startReplaceableGroup(693286680);
        MeasurePolicy addressRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, rowAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int addressRowKey = composer.getCompoundKeyHash();
        CompositionLocalMap addressRowLocals = composer.getCurrentCompositionLocalMap();
        Function3 addressRowContent = LayoutKt.modifierMaterializerOf(fullWidth);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composer, addressRowPolicy, setMeasurePolicy);
        Mangled.call(Updater.class, "set-impl", composer, addressRowLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), addressRowKey)) {
            LayoutOutlines.setCompositeKeyHash(addressRowKey, composer, addressRowKey, setCompositeKey);
        }
        addressRowContent.invoke(Mangled.call(SkippableUpdater.class, "box-impl", composer), composer, zero);
        composer.startReplaceableGroup(2058660585);
        ImageVector locationIcon = LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
        long locationIconColor = Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getPrimary-0d7_KjU");
        Mangled.call(IconKt.class, "Icon-ww6aTOc", locationIcon, null, Mangled.call(SizeKt.class, "size-3ABfNKs", emptyModifier, 20), locationIconColor,
                composer, 432, 0);
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", emptyModifier, smallGap),
                composer, 0);
        TextStyle addressStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
        // A weight of 1 with fill lets the address take all the width the icon and button leave,
        // so long addresses wrap instead of pushing the button off the row.
        Modifier addressWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
        Mangled.call(TextKt.class, "Text--4IGK_g", assignedOrder.deliveryAddress, addressWeight, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, addressStyle, composer, 0, 0, 65532);
        // The icon button is 36 dp. Its action is built from the clipboard manager and the order;
        // its content comes from DeliveryLambdas.iconButtonContent.
        IconButtonKt.IconButton(new ComposeActionLambda(clipboardManager, 2, assignedOrder),
                Mangled.call(SizeKt.class, "size-3ABfNKs", emptyModifier, 36), false, null, null, null,
                DeliveryLambdas.iconButtonContent, composer, 1572912, 60);
        // The first call closes the address row and the second closes the address column, in
        // reverse order of opening.
        LayoutOutlines.endGroups(composer, false, true, false, false);
        LayoutOutlines.endGroups(composer, false, true, false, false);
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, mediumSpacing),
                composer, 0);
        // A divider with all default arguments separates the address section from the order
        // details.
        Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0F, 0L, composer, 0, 7);
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, mediumSpacing),
                composer, 0);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy detailsColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, sectionAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int detailsColumnKey = composer.getCompoundKeyHash();
        CompositionLocalMap detailsColumnLocals = composer.getCurrentCompositionLocalMap();
        Function3 detailsColumnContent = LayoutKt.modifierMaterializerOf(fullWidth);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composer, detailsColumnPolicy, setMeasurePolicy);
        Mangled.call(Updater.class, "set-impl", composer, detailsColumnLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), detailsColumnKey)) {
            LayoutOutlines.setCompositeKeyHash(detailsColumnKey, composer, detailsColumnKey, setCompositeKey);
        }
        MaterializerOutline.materializeContent(composer, detailsColumnContent, composer, zero, 2058660585);
        TextStyle detailsLabelStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall();
        Mangled.call(TextKt.class, "Text--4IGK_g", "DETALLES DEL PEDIDO", null, Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getOnSurface-0d7_KjU"), 0.5F, 0f, 0f, 0f, 14, null), 0L, null, null, null,
                TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, detailsLabelStyle, composer, 12582918, 0, 65402);
        float smallSpacing = themeSpacing.small;
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, smallSpacing),
                composer, 0);
        // The product rows have their own replaceable group, so the number of rows can change
        // between compositions without disturbing later slots. An empty list emits nothing inside
        // the group.
        composer.startReplaceableGroup(-1705276036);
        Iterator iterator = assignedOrder.products.iterator();
        while (iterator.hasNext()) {
            // Each product gets a row followed by a small spacer; the spacer also follows the last
            // row, before the payment row.
            SelectableRowComposables.productRow((OrderProduct) iterator.next(), new IndexedAction(26), null, composer, 56, 4);
            SpacerKt.Spacer(
                    Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, smallSpacing), composer, 0);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(693286680);
        // The payment row holds an icon box, a weighted label column and the total, centered
        // vertically across the full width.
        MeasurePolicy paymentRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int paymentRowKey = composer.getCompoundKeyHash();
        CompositionLocalMap paymentRowLocals = composer.getCurrentCompositionLocalMap();
        Function3 paymentRowContent = LayoutKt.modifierMaterializerOf(fullWidth);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composer, paymentRowPolicy, setMeasurePolicy);
        Mangled.call(Updater.class, "set-impl", composer, paymentRowLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), paymentRowKey)) {
            LayoutOutlines.setCompositeKeyHash(paymentRowKey, composer, paymentRowKey, setCompositeKey);
        }
        MaterializerOutline.materializeContent(composer, paymentRowContent, composer, zero, 2058660585);
        Modifier iconBoxSize = Mangled.call(SizeKt.class, "size-3ABfNKs", emptyModifier, 40);
        // A 40 dp box is clipped to the theme's small shape, and the background color is applied
        // after the clip so it keeps the rounded corners.
        Modifier iconBoxModifier = Mangled.call(BackgroundKt.class, "background-bw27NRU",
                ClipKt.clip(iconBoxSize, MaterialTheme.INSTANCE.getShapes(composer, 0).getSmall()),
                ColorKt.Color(4293128957L), rectangleShape);
        composer.startReplaceableGroup(733328855);
        MeasurePolicy iconBoxPolicy = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int iconBoxKey = composer.getCompoundKeyHash();
        CompositionLocalMap iconBoxLocals = composer.getCurrentCompositionLocalMap();
        Function3 iconBoxContent = LayoutKt.modifierMaterializerOf(iconBoxModifier);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composer, iconBoxPolicy, setMeasurePolicy);
        Mangled.call(Updater.class, "set-impl", composer, iconBoxLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iconBoxKey)) {
            LayoutOutlines.setCompositeKeyHash(iconBoxKey, composer, iconBoxKey, setCompositeKey);
        }
        iconBoxContent.invoke(Mangled.call(SkippableUpdater.class, "box-impl", composer), composer, zero);
        composer.startReplaceableGroup(2058660585);
        ImageVector paymentIcon = PaymentsKt.getPayments(Icons.Filled.INSTANCE);
        long paymentIconColor = ColorKt.Color(4279592384L);
        // The payments icon is 22 dp, drawn in a fixed color inside the 40 dp box.
        Mangled.call(IconKt.class, "Icon-ww6aTOc", paymentIcon, null, Mangled.call(SizeKt.class, "size-3ABfNKs", emptyModifier, 22), paymentIconColor,
                composer, 3504, 0);
        // Closes the icon box so the spacer and label column become the row's next children.
        LayoutOutlines.endGroups(composer, false, true, false, false);
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", emptyModifier, mediumSpacing),
                composer, 0);
        // The weight makes the label column take the leftover width, which pushes the total text
        // to the row's end.
        Modifier paymentWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy paymentColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), sectionAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int paymentColumnKey = composer.getCompoundKeyHash();
        CompositionLocalMap paymentColumnLocals = composer.getCurrentCompositionLocalMap();
        Function3 paymentColumnContent = LayoutKt.modifierMaterializerOf(paymentWeight);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composer, paymentColumnPolicy, setMeasurePolicy);
        Mangled.call(Updater.class, "set-impl", composer, paymentColumnLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), paymentColumnKey)) {
            LayoutOutlines.setCompositeKeyHash(paymentColumnKey, composer, paymentColumnKey, setCompositeKey);
        }
        MaterializerOutline.materializeContent(composer, paymentColumnContent, composer, zero, 2058660585);
        TextStyle paymentLabelStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
        // The small caption is drawn at 60 percent onSurface alpha above the payment method, which
        // is drawn medium weight.
        Mangled.call(TextKt.class, "Text--4IGK_g", "Método de pago", null, Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getOnSurface-0d7_KjU"), 0.6F, 0f, 0f, 0f, 14, null), 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, paymentLabelStyle, composer, 6, 0, 65530);
        TextStyle paymentStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
        FontWeight paymentWeightFont = FontWeight.Companion.getMedium();
        Mangled.call(TextKt.class, "Text--4IGK_g", assignedOrder.paymentMethod, null, 0L, 0L, null, paymentWeightFont, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, paymentStyle, composer, 196608, 0, 65502);
        // Closes the weighted payment column, its node and its groups explicitly, so the total
        // text below is emitted as the row's last child.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The total is "$" followed by totalAmount's string form, with no formatting or rounding
        // applied here.
        String totalText = "$" + assignedOrder.totalAmount;
        TextStyle totalStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium();
        Mangled.call(TextKt.class, "Text--4IGK_g", totalText, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, totalStyle,
                composer, 196608, 0, 65502);
        // The first call closes the payment row and the second closes the details column.
        LayoutOutlines.endGroups(composer, false, true, false, false);
        LayoutOutlines.endGroups(composer, false, true, false, false);
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, largeSpacing),
                composer, 0);
        // The confirm action is built from onStartDelivery and the order; the click handling lives
        // in ComposeActionLambda.
        ComposeActionLambda confirmAction = new ComposeActionLambda(onStartDelivery, 3, assignedOrder);
        Modifier buttonModifier = Mangled.call(SizeKt.class, "height-3ABfNKs", fullWidth, 56);
        CornerBasedShape buttonShape = MaterialTheme.INSTANCE.getShapes(composer, 0).getMedium();
        PaddingValues buttonPadding = ButtonDefaults.INSTANCE.getContentPadding();
        // The button is disabled while busy, so repeated taps cannot start the delivery twice. Its
        // content is a remembered composable lambda built from isBusy, and the button uses the
        // theme's primary color and medium shape.
        ButtonKt.Button(confirmAction, buttonModifier, !isBusy, buttonShape,
                Mangled.on(ButtonDefaults.INSTANCE, "buttonColors-ro_MJ88", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getPrimary-0d7_KjU"), 0L, 0L, 0L, composer, 0, 14), null, null, null, null,
                (Function3) ComposableLambdaKt.composableLambda(composer, 2131002422, true, new DeliveryButtonContent(isBusy)), composer, 805306416, 480);
        // The dismiss button calls onDismiss directly. changed >> 6 & 0xe moves onDismiss's change
        // bits, which sit at the third parameter's slot, down into the first slot. For example, a
        // value of 4 at bit 6 becomes 4.
        ButtonKt.TextButton(onDismiss, fullWidth, false, null, null, null, null, null, null,
                DeliveryLambdas.secondaryButtonContent, composer, changed >> 6 & 0xe | 0x30000030, 508);
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", emptyModifier, mediumSpacing),
                composer, 0);
        // These four calls close what the outer column opened: the materialized content group, the
        // node and the two replaceable groups.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // endRestartGroup may return null. When a scope is returned, it reruns the sheet with the
        // resolved busy, ETA and modifier values and the original change and defaults masks.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new DeliveryOrderSheetContent(assignedOrder, onStartDelivery, onDismiss, isBusy,
                    etaMinutes, modifier, changed, defaults));
        }
    }

    /**
     * Draws five star icons in a top-aligned row. The row is skippable: when the change flags show
     * the rating is unchanged, nothing is emitted and the previous stars stay.
     */
    public static final void drawRatingStars(float rating, Composer composer, int changed) {
        composer.startRestartGroup(2081760112);
        // When the low change bits for rating are zero, they are derived from
        // composer.changed(rating) as 4 or 2. The body is skipped only when the masked value is
        // exactly 2 and composer.getSkipping() also returns true.
        if ((((changed & 0xe) == 0 ? (composer.changed(rating) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The cast truncates toward zero: 4.7 fills four stars, any value below 1 (including
            // negatives and NaN) fills none, and values of 5 or more fill all five.
            int filledStars = (int) rating;
            composer.startReplaceableGroup(693286680);
            Modifier.Companion emptyModifier = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(emptyModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                LayoutOutlines.setCompositeKeyHash(rowKey, composer, rowKey, setCompositeKey);
            }
            LayoutOutlines.materializeContent(0, rowContent, Mangled.call(SkippableUpdater.class, "box-impl", composer), composer, 2058660585);
            composer.startReplaceableGroup(1723441233);
            // Five stars, filled up to the whole part of the rating
            for (int star = 0; star < 5; star++) {
                ImageVector starIcon = star < filledStars ? StarKt.getStar(Icons.Filled.INSTANCE) : StarBorderKt.getStarBorder(Icons.Filled.INSTANCE);
                // Filled and empty stars differ in both icon and fixed color; each is 18 dp.
                long starColor = ColorKt.Color(star < filledStars ? 4294951175L : 4291611852L);
                Mangled.call(IconKt.class, "Icon-ww6aTOc", starIcon, null, Mangled.call(SizeKt.class, "size-3ABfNKs", emptyModifier, 18), starColor,
                        composer, 432, 0);
            }
            // Closes the row's groups and node before the outer replaceable group ends.
            LayoutOutlines.endGroups(composer, false, false, true, false);
            composer.endReplaceableGroup();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The rerun lambda keeps the same change flags and the captured rating.
            recomposeScope.updateScope(new FloatValueContent(changed, rating));
        }
    }

    /**
     * Closes a resource after a block. With no earlier failure, an exception from close
     * propagates. With an earlier failure, a close exception is added to cause as suppressed and
     * swallowed, so the original failure stays primary. A null closeable does nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown as is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only when ViewCompat reports right-to-left; left-to-right and any other value give
     * false.
     */
    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Defaults bit 1 replaces the context with EmptyCoroutineContext, and bit 2 forces start to 1.
     * start is CoroutineStart's ordinal plus one: 1 is DEFAULT, 2 is LAZY.
     */
    public static Job startCoroutine(CoroutineScope scope, CoroutineContext contextArgument, int start, Function2 block,
            int defaults) {
        CoroutineContext coroutineContext = contextArgument;
        if ((defaults & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = 1;
        }
        // A start of 0 has no CoroutineStart and throwing null raises a NullPointerException.
        // Values above the number of CoroutineStart constants fail on the array index below.
        if (start == 0) {
            throw null;
        }
        // start - 1 picks the constant by ordinal, so 3 selects ATOMIC and 4 selects UNDISPATCHED.
        return BuildersKt.launch(scope, coroutineContext, CoroutineStart.values()[start - 1], block);
    }

    /**
     * Returns a capacity that keeps expectedSize entries under a 0.75 load factor. For example, 3 gives 3 /
     * 0.75 + 1 = 5 and 12 gives 17. Values from 0 to 2 just add one, and 2^30 or more caps at
     * Integer.MAX_VALUE.
     */
    public static int newCapacity(int expectedSize) {
        // Negative sizes are returned unchanged rather than rejected.
        if (expectedSize < 0) {
            return expectedSize;
        }
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) ((((float) expectedSize) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    /**
     * Throws on a null pair; the pair's first and second may themselves be null, because
     * singletonMap accepts null keys and values.
     */
    public static Map toSingletonMap(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        // The returned map is immutable and holds only the pair's first and second as key and value.
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(...)");
        return singletonMap;
    }

    /**
     * Maps six integer tint codes to PorterDuff modes; any other code, including unknown ones,
     * returns mode as passed, which may be null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int tintMode, PorterDuff.Mode mode) {
        if (tintMode == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (tintMode == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (tintMode == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        if (tintMode == 14) {
            return PorterDuff.Mode.MULTIPLY;
        }
        if (tintMode == 15) {
            return PorterDuff.Mode.SCREEN;
        }
        if (tintMode == 16) {
            return PorterDuff.Mode.ADD;
        }
        return mode;
    }

    /**
     * Blocks the calling thread until block completes in context and returns its result. Any
     * failure, including checked ones, is rethrown unchanged.
     */
    public static final Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the first entry in the map's own iteration order, which for an unordered map may be
     * any entry. An empty map makes next() throw NoSuchElementException.
     */
    public static final Map firstEntryAsMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Only this one entry is copied into the returned immutable map; the rest of the map is
        // ignored.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(...)");
        return singletonMap;
    }

    /**
     * Runs block in the caller's context merged with context and returns its result, or suspends
     * until it is ready.
     */
    public static final Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        try {
            CoroutineContext oldContext = continuation.getContext();
            CoroutineContext newContext;
            // The fold is true if any element of context is a CopyableThreadContextElement.
            // Without one, a plain plus merge is enough; with one, newCoroutineContext builds the
            // merged context instead.
            if (!(Boolean) context.fold(Boolean.FALSE, (result, element) -> (Boolean) result || element instanceof CopyableThreadContextElement)) {
                newContext = oldContext.plus(context);
            } else {
                newContext = CoroutineContextKt.newCoroutineContext(oldContext, context);
            }
            // Throws immediately if the merged context's job is already cancelled, before block
            // runs.
            JobKt.ensureActive(newContext);
            Object result;
            // When nothing changes, block runs in a ScopeCoroutine on the current thread without
            // dispatching. The result is either block's value or the marker that it suspended.
            if (newContext == oldContext) {
                ScopeCoroutine scopeCoroutine = new ScopeCoroutine(newContext, continuation);
                result = UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
            } else {
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                // Dispatching is needed only when the new context's ContinuationInterceptor entry differs
                // from the old one. Otherwise the block starts undispatched below.
                if (!Intrinsics.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                    DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine(newContext, continuation);
                    CancellableKt.startCoroutineCancellable(block, dispatchedCoroutine, dispatchedCoroutine);
                    // Suspends the caller unless the block already finished, then returns its result.
                    return dispatchedCoroutine.getResult$kotlinx_coroutines_core();
                }
                // Same interceptor but other elements differ: block starts undispatched on the
                // current thread in an UndispatchedCoroutine.
                UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(newContext, continuation);
                CoroutineContext coroutineContext = undispatchedCoroutine.getContext();
                // The new context's thread-context elements are installed on this thread for the
                // undispatched start. The finally block restores the previous values even if block
                // throws.
                Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, null);
                try {
                    result = UndispatchedKt.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine,
                            block);
                } finally {
                    ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable propagates
        // unwrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
