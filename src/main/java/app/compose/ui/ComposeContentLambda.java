package app.compose.ui;

import align.Alignments;
import align.BiasAlign;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import boxes.BoxPolicies;

import callbacks.ContextBoundLambda;

import com.tortania.tracking.app.ComposeActivity;

import composables.ComposableBlock;

import composition.ComposableLambdas;

import core.UnitValue;

import errors.ComposeErrors;

import extensions.ComposeExtensions;

import functions.TwoArgCallback;

import java.util.Arrays;

import material.ColorPalette;
import material.PaletteLocals;
import material.ProgressIndicators;

import measure.MeasureRule;

import navigation.NavigationController;
import navigation.ScreenNavigator;

import navstate.SaveStateLambda;

import platform.AndroidLocals;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.Effects;
import runtime.LocalsMap;
import runtime.NodeApplier;
import runtime.UpdaterScope;

import saveable.Savers;
import saveable.StateSaver;

import shared.MainScreen;
import shared.SaveableRemember;

import state.ResultState;

import support.Checks;
import support.ComposeOutlines;

import theme.AppTheme;

import uinode.ImageReaderProxy;
import uinode.NodeFactory;
import uinode.NodeSetter;
import uinode.NodeUpdaters;
import uinode.UiNode;

public final class ComposeContentLambda implements TwoArgCallback {
    public final int variant;
    public final ComposeActivity activity;

    public ComposeContentLambda(ComposeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        render((ComposeContext) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    public final void render(ComposeContext composer, int changed) {
        ComposeActivity composeActivity = this.activity;
        switch (this.variant) {
            case 0:
                if ((changed & 11) == 2) {
                    ComposeContextImpl skippingComposer = (ComposeContextImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return;
                    }
                }
                String payload = (String) composeActivity.pendingPayload.getValue();
                ScreenNavigator[] navigators = new ScreenNavigator[0];
                ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                composerImpl.startGroup(-312215566);
                Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
                Object[] inputs = Arrays.copyOf(navigators, navigators.length);
                SaveStateLambda saveFunction = SaveStateLambda.INSTANCE;
                ContextBoundLambda restoreFunction = new ContextBoundLambda(context, 1);
                StateSaver defaultSaver = Savers.defaultSaver;
                NavigationController navController = (NavigationController) SaveableRemember.remember(inputs, new StateSaver(saveFunction, restoreFunction), null, new ImageReaderProxy(11, context), composerImpl, 4);
                composerImpl.endGroup(false);
                Effects.launchedEffect(UnitValue.INSTANCE, new NavigationEffectBlock(composeActivity, navController, null), composer);
                if (payload == null) {
                    composerImpl.startGroup(1960009640);
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.b;
                    BiasAlign alignment = Alignments.boxAlignment;
                    composerImpl.startGroup(733328855);
                    MeasureRule measureRule = BoxPolicies.rememberMeasureRule(alignment, false, composerImpl);
                    composerImpl.startGroup(-1323940314);
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalsMap locals = composerImpl.currentLocals();
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory = NodeUpdaters.factory;
                    ComposableBlock materialized = androidx.compose.ui.layout.a_2.i(fillElement);
                    if (!(composerImpl.applier instanceof NodeApplier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeExtensions.set(composerImpl, measureRule, NodeUpdaters.setMeasureRule);
                    ComposeExtensions.set(composerImpl, locals, NodeUpdaters.setLocals);
                    NodeSetter setKeyHash = NodeUpdaters.setKeyHash;
                    if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    ComposeOutlines.invokeMaterialized(0, materialized, new UpdaterScope(composerImpl), composerImpl, 2058660585);
                    ProgressIndicators.circular(null, ((ColorPalette) composerImpl.consume(PaletteLocals.localPalette)).mainColor, 0.0f, 0L, 0, composerImpl, 0, 29);
                    ComposeOutlines.endBox(composerImpl, false, true, false, false);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startGroup(1960332164);
                    MainScreen.content(navController, payload, (Boolean) composeActivity.isInPipMode.getValue(), (ResultState) composeActivity.pendingResult.getValue(), new ComposeActionLambda(composeActivity, 0, navController), composerImpl, 8, 0);
                    composerImpl.endGroup(false);
                }
                break;
            default:
                if ((changed & 11) == 2) {
                    ComposeContextImpl skippingComposer = (ComposeContextImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return;
                    }
                }
                AppTheme.apply(ComposableLambdas.composableLambda(composer, -409403105, new ComposeContentLambda(composeActivity, 0)), composer, 6);
                break;
        }
    }
}
