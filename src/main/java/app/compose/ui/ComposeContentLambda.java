/*
 * Supplies the Compose content for ComposeActivity, where variant selects one of two render paths.
 * Any non-zero variant wraps a variant-0 instance in AppTheme. Variant 0 reads startRoute,
 * remembers a nav controller and launches a one-time FlowCollectorCoroutine effect with it. While
 * startRoute is null it draws a centered progress spinner in a full-size Box. Once it has a value,
 * it shows AppNavHost with that route, the PiP flag, the pending update and a ComposeActionLambda
 * variant-0 callback.
 */
package app.compose.ui;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import app.compose.Mangled;
import app.ui.update.PendingPayload;

import com.tortania.tracking.app.AppNavHostKt;
import com.tortania.tracking.app.ComposeActivity;
import com.tortania.tracking.app.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.core.LayoutOutlines;

public final class ComposeContentLambda implements Function2 {
    public final int variant;
    public final ComposeActivity activity;

    public ComposeContentLambda(ComposeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change flags arrive boxed, so they are unboxed before rendering.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composerImpl, int changed) {
        ComposeActivity composeActivity = this.activity;
        switch (this.variant) {
            case 0:
                // If masking the flags with 11 gives 2 and the composer allows skipping, the
                // earlier output is kept. For example, 2 masks to 2 and can skip, while 3 masks to
                // 3 and always renders.
                if ((changed & 11) == 2) {
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Reading startRoute during composition makes a later change to it recompose this
                // content; null means no start route is known yet.
                String payload = (String) composeActivity.startRoute.getValue();
                Navigator[] navigators = new Navigator[0];
                composerImpl.startReplaceableGroup(-312215566);
                Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // rememberNavController returns the same controller on every recomposition, so the
                // effect, the host and the callback all share one controller.
                NavHostController navController = NavHostControllerKt.rememberNavController(navigators, composerImpl, 0);
                composerImpl.endReplaceableGroup();
                // Keyed on Unit, the effect starts once when this content enters composition and
                // is not restarted by recomposition.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, new FlowCollectorCoroutine(composeActivity, navController), composerImpl, 6);
                if (payload == null) {
                    composerImpl.startReplaceableGroup(1960009640);
                    // Builds a Box by hand: fill the whole size, center the child, then create or
                    // reuse its layout node.
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    Alignment alignment = Alignment.Companion.getCenter();
                    composerImpl.startReplaceableGroup(733328855);
                    MeasurePolicy measureRule = BoxKt.rememberBoxMeasurePolicy(alignment, false, composerImpl, 0);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int keyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    Function3 materialized = LayoutKt.modifierMaterializerOf(fillElement);
                    // Throws unless the composer's applier is an Applier.
                    if (!(composerImpl.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    // A node is created only on first insertion; later recompositions reuse the
                    // node that is already there.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composerImpl, measureRule, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composerImpl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insertion or when the remembered value differs,
                    // so an unchanged hash is not set again.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    LayoutOutlines.materializeContent(0, materialized, Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, 2058660585);
                    // The spinner takes the theme's primary color.
                    Mangled.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", null, Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getPrimary-0d7_KjU"), 0.0f, 0L, 0, composerImpl, 0, 29);
                    // Closes the node and groups opened for the Box before the outer spinner group
                    // is ended.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false);
                    composerImpl.endReplaceableGroup();
                } else {
                    // Each branch has its own group key, so going from spinner to nav host
                    // replaces that subtree instead of merging the two.
                    composerImpl.startReplaceableGroup(1960332164);
                    // The callback passed here runs ComposeActionLambda variant 0, which starts
                    // the RouteSaver coroutine with this same controller.
                    AppNavHostKt.AppNavHost((Boolean) composeActivity.isInPipMode.getValue(), Modifier.Companion, payload, navController, (PendingPayload) composeActivity.pendingUpdate.getValue(), new ComposeActionLambda(composeActivity, 0, navController), composerImpl, 0, 0);
                    composerImpl.endReplaceableGroup();
                }
                break;
            default:
                if ((changed & 11) == 2) {
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // composableLambda with a fixed key keeps one tracked lambda instance across
                // recompositions, so AppTheme does not get a new content object each time.
                ThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda(composerImpl, -409403105, true, new ComposeContentLambda(composeActivity, 0)), composerImpl, 6);
                break;
        }
    }
}
