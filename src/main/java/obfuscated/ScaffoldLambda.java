/*
 * Packs the arguments of one of three composable operations into one object whose invoke runs the
 * one chosen by kind. Kind 0 is a subcompose measure pass in which later slots depend on earlier
 * results. The FAB placement is wrapped into the bottom bar content, the bottom bar height drives
 * the FAB and snackbar offsets and the bottom padding, and the inner padding is written to shared
 * state before the main content is subcomposed. Kind 1 replays a button render call, and kind 2
 * forwards the stored slots to a six-argument composable.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScaffoldLambda implements TwoArgFunction {
    /**
     * 0 selects the measure pass, 1 the button render and any other value the six-argument
     * forward. Each constructor fixes its own kind.
     */
    public final int kind;
    /**
     * In kind 0 this holds the snackbar content; in kind 1 it is the Function0 passed first to
     * ButtonComposable.render.
     */
    public final Object callbackFn;
    /**
     * In kind 0 this is the main content, wrapped with the padding holder; in kind 1 it is the
     * AnimationFactory argument.
     */
    public final Object colors;
    /**
     * In kind 0 this is the top bar content, in kind 1 the last render argument and in kind 2 the
     * composable whose invokeSixArgs receives the other slots.
     */
    public final ComposeLayout content;
    /**
     * In kind 0 this holds the FAB content rather than a Modifier; in kind 1 it is the Modifier
     * argument.
     */
    public final Object modifier;
    /**
     * In kind 0 this is the ScaffoldPaddingHolder that receives the computed inner padding; in
     * kind 1 it is the InnerPadding argument.
     */
    public final Object scaffoldState;
    /**
     * In kind 0 this is the LayoutMeasurer used for insets; in kind 1 it is the ElevationSpec
     * argument.
     */
    public final Object shapes;
    /**
     * In kind 0 this is the FAB position code; in kinds 1 and 2 it carries the changed flags that
     * go through updateChangedFlags.
     */
    public final int alignment;
    /**
     * In kind 0 this is the bottom bar content; in kind 1 it is the Marker17 argument.
     */
    public final Object stateHolder;

    /**
     * Fixes kind at 1, where each slot keeps the type of its render parameter.
     */
    public ScaffoldLambda(Function0 callbackFn, Modifier modifier, Marker17 stateHolder, AnimationFactory colors, ElevationSpec shapes, InnerPadding scaffoldState, ComposeLayout content, int alignment) {
        this.kind = 1;
        this.callbackFn = callbackFn;
        this.modifier = modifier;
        this.stateHolder = stateHolder;
        this.colors = colors;
        this.shapes = shapes;
        this.scaffoldState = scaffoldState;
        this.content = content;
        this.alignment = alignment;
    }

    /**
     * obj and obj2 are the scope and constraints for kind 0, and the composer and an int for kinds
     * 1 and 2.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The branches read these locals and cast each one to the type its kind requires.
        Object shapes = this.shapes;
        Object colors = this.colors;
        Object modifier = this.modifier;
        Object callbackFn = this.callbackFn;
        Object scaffoldState = this.scaffoldState;
        Object stateHolder = this.stateHolder;
        int alignment = this.alignment;
        // Only the top bar scan uses this. It starts at 1 because element 0 already seeds the
        // maximum.
        int nextIndex = 1;
        switch (this.kind) {
            case 0:
                {
                    // Measures the top bar, snackbar, FAB, bottom bar and main content, then lays them out.
                    SubcomposeLayoutScope scope = (SubcomposeLayoutScope) obj;
                    SizeUtils constraints = (SizeUtils) obj2;
                    SettingsEntry contentLambda = SettingsHolder.contentLambda;
                    // The reported layout size is always the full maximum width and height of the
                    // incoming constraints.
                    int layoutWidth = SizeUtils.maxWidth(constraints.value);
                    int layoutHeight = SizeUtils.maxHeight(constraints.value);
                    // Derived once from the incoming constraints and reused as the base for every
                    // slot's measurement.
                    long looseConstraints = SizeUtils.copyWithDefaults(constraints.value, 0, 0, 0, 0, 10);
                    // The top bar is subcomposed first because its height feeds the main content
                    // height below.
                    List topBarMeasurables = scope.subcompose(ScaffoldSlot.TopBar, this.content);
                    ArrayList topBarPlaceables = new ArrayList<>(topBarMeasurables.size());
                    int topBarCount = ((Collection) topBarMeasurables).size();
                    // measureAndAdd measures the item at index, appends the placeable and returns
                    // the index the loop continues from, which is why the loop body is empty.
                    for (int index = 0; index < topBarCount; index = MeasureHelper.measureAndAdd((MeasurableItem) topBarMeasurables.get(index), looseConstraints, topBarPlaceables, index, 1)) {}
                    Object tallestTopBar;
                    // Finds the tallest item by a linear scan. Only a strictly greater height
                    // replaces the current one, so ties keep the earlier item: heights 40, 56, 56
                    // select the second item.
                    if (topBarPlaceables.isEmpty()) {
                        tallestTopBar = null;
                    } else {
                        tallestTopBar = topBarPlaceables.get(0);
                        int maxHeight = ((androidx.compose.ui.layout.Placeable) tallestTopBar).height;
                        int lastIndex = CollectionUtils.lastIndex(topBarPlaceables);
                        if (1 <= lastIndex) {
                            while (true) {
                                Object candidate = topBarPlaceables.get(nextIndex);
                                int candidateHeight = ((androidx.compose.ui.layout.Placeable) candidate).height;
                                if (maxHeight < candidateHeight) {
                                    maxHeight = candidateHeight;
                                    tallestTopBar = candidate;
                                }
                                if (nextIndex == lastIndex) {
                                    break;
                                }
                                nextIndex++;
                            }
                        }
                    }
                    androidx.compose.ui.layout.Placeable topBarPlaceable = (androidx.compose.ui.layout.Placeable) tallestTopBar;
                    int topBarHeight;
                    // With no top bar the height counts as 0, so the main content gets the full
                    // layout height.
                    if (topBarPlaceable != null) {
                        topBarHeight = topBarPlaceable.height;
                    } else {
                        topBarHeight = 0;
                    }
                    // Each snackbar item is measured against looseConstraints offset by the
                    // negated inset values from the LayoutMeasurer, not against the plain loose
                    // constraints.
                    List snackbarMeasurables = scope.subcompose(ScaffoldSlot.Snackbar, (ComposeLayout) callbackFn);
                    ArrayList snackbarPlaceables = new ArrayList<>(snackbarMeasurables.size());
                    int snackbarCount = ((Collection) snackbarMeasurables).size();
                    int snackbarIndex = 0;
                    LayoutMeasurer insets;
                    while (true) {
                        // insets is assigned before the exit test, so it holds shapes even when
                        // the snackbar slot is empty; the FAB, offset and padding steps below rely
                        // on it.
                        insets = (LayoutMeasurer) shapes;
                        if (snackbarIndex >= snackbarCount) {
                            break;
                        }
                        snackbarIndex = MeasureHelper.measureAndAdd((MeasurableItem) snackbarMeasurables.get(snackbarIndex),
                                ConstraintOffsets.offset(-insets.measure(scope, scope.getLayoutDirection()) - insets.layout(scope, scope.getLayoutDirection()), -insets.maxIntrinsicWidth(scope),
                                looseConstraints), snackbarPlaceables, snackbarIndex, 1);
                    }
                    Object tallestSnackbar;
                    if (snackbarPlaceables.isEmpty()) {
                        tallestSnackbar = null;
                    } else {
                        tallestSnackbar = snackbarPlaceables.get(0);
                        int maxHeight = ((androidx.compose.ui.layout.Placeable) tallestSnackbar).height;
                        int lastIndex = CollectionUtils.lastIndex(snackbarPlaceables);
                        if (1 <= lastIndex) {
                            int index = 1;
                            while (true) {
                                Object candidate = snackbarPlaceables.get(index);
                                int candidateHeight = ((androidx.compose.ui.layout.Placeable) candidate).height;
                                if (maxHeight < candidateHeight) {
                                    maxHeight = candidateHeight;
                                    tallestSnackbar = candidate;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    androidx.compose.ui.layout.Placeable snackbarPlaceable = (androidx.compose.ui.layout.Placeable) tallestSnackbar;
                    int snackbarHeight;
                    // A missing snackbar gives height 0, which later makes
                    // snackbarOffsetFromBottom 0.
                    if (snackbarPlaceable != null) {
                        snackbarHeight = snackbarPlaceable.height;
                    } else {
                        snackbarHeight = 0;
                    }
                    // FAB items are measured with the same inset-adjusted constraints as the
                    // snackbar.
                    List fabMeasurables = scope.subcompose(ScaffoldSlot.Fab, (ComposeLayout) modifier);
                    ArrayList fabPlaceables = new ArrayList<>(fabMeasurables.size());
                    int fabCount = ((Collection) fabMeasurables).size();
                    for (int index = 0; index < fabCount; index = MeasureHelper.measureAndAdd((MeasurableItem) fabMeasurables.get(index),
                            ConstraintOffsets.offset(-insets.measure(scope, scope.getLayoutDirection()) - insets.layout(scope, scope.getLayoutDirection()), -insets.maxIntrinsicWidth(scope), looseConstraints),
                            fabPlaceables, index, 1)) {}
                    // A placement exists only when some FAB item was measured and both the widest
                    // width and the tallest height are non-zero. Otherwise fabPlacement stays null
                    // and the later steps treat the FAB as absent.
                    boolean noFab = fabPlaceables.isEmpty();
                    float fabSpacing = SettingsHolder.defaultSpacing;
                    FabLayoutInfo fabPlacement;
                    if (!noFab) {
                        // Widest and tallest are scanned separately and may be different items:
                        // FAB items of 40x60 and 56x48 give width 56 and height 60.
                        Object widestFab;
                        if (fabPlaceables.isEmpty()) {
                            widestFab = null;
                        } else {
                            widestFab = fabPlaceables.get(0);
                            int maxWidth = ((androidx.compose.ui.layout.Placeable) widestFab).width;
                            int lastIndex = CollectionUtils.lastIndex(fabPlaceables);
                            int index = 1;
                            if (1 <= lastIndex) {
                                while (true) {
                                    Object candidate = fabPlaceables.get(index);
                                    int candidateWidth = ((androidx.compose.ui.layout.Placeable) candidate).width;
                                    if (maxWidth < candidateWidth) {
                                        maxWidth = candidateWidth;
                                        widestFab = candidate;
                                    }
                                    if (index == lastIndex) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                        androidx.compose.ui.layout.Placeable widestFabPlaceable = (androidx.compose.ui.layout.Placeable) widestFab;
                        int fabWidth;
                        if (widestFabPlaceable != null) {
                            fabWidth = widestFabPlaceable.width;
                        } else {
                            fabWidth = 0;
                        }
                        Object tallestFab;
                        if (fabPlaceables.isEmpty()) {
                            tallestFab = null;
                        } else {
                            tallestFab = fabPlaceables.get(0);
                            int maxHeight = ((androidx.compose.ui.layout.Placeable) tallestFab).height;
                            int lastIndex = CollectionUtils.lastIndex(fabPlaceables);
                            if (1 <= lastIndex) {
                                int index = 1;
                                while (true) {
                                    Object candidate = fabPlaceables.get(index);
                                    int candidateHeight = ((androidx.compose.ui.layout.Placeable) candidate).height;
                                    if (maxHeight < candidateHeight) {
                                        maxHeight = candidateHeight;
                                        tallestFab = candidate;
                                    }
                                    if (index == lastIndex) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                        androidx.compose.ui.layout.Placeable tallestFabPlaceable = (androidx.compose.ui.layout.Placeable) tallestFab;
                        int fabHeight;
                        if (tallestFabPlaceable != null) {
                            fabHeight = tallestFabPlaceable.height;
                        } else {
                            fabHeight = 0;
                        }
                        // Alignment 0 puts the FAB on the start side. A value equal to
                        // FabPositions.END puts it on the end side, and any other value centers
                        // it. Right-to-left layout swaps the sides. With width 400, FAB 56 and
                        // spacing rounding to 16 px, the end side in left-to-right gives
                        // 400-16-56=328 and centering gives (400-56)/2=172.
                        if (fabWidth != 0 && fabHeight != 0) {
                            FabPositions.companion.getClass();
                            int fabLeft;
                            int spacingPx;
                            if (alignment == 0) {
                                if (scope.getLayoutDirection() == LayoutDir.Ltr) {
                                    fabLeft = scope.roundToPx(fabSpacing);
                                } else {
                                    spacingPx = scope.roundToPx(fabSpacing);
                                    fabLeft = layoutWidth - spacingPx - fabWidth;
                                }
                            } else if (alignment != FabPositions.END) {
                                fabLeft = (layoutWidth - fabWidth) / 2;
                            } else if (scope.getLayoutDirection() != LayoutDir.Ltr) {
                                fabLeft = scope.roundToPx(fabSpacing);
                            } else {
                                spacingPx = scope.roundToPx(fabSpacing);
                                fabLeft = layoutWidth - spacingPx - fabWidth;
                            }
                            // Holds the computed left edge together with the FAB width and height
                            // for the bottom bar and the offset step.
                            fabPlacement = new FabLayoutInfo(fabLeft, fabWidth, fabHeight);
                        } else {
                            fabPlacement = null;
                        }
                    } else {
                        fabPlacement = null;
                    }
                    ScaffoldSlot bottomBar = ScaffoldSlot.BottomBar;
                    // The bottom bar content is wrapped with fabPlacement, so the FAB must already
                    // be measured before the bottom bar is subcomposed.
                    ComposableContentWrapper bottomBarContent = new ComposableContentWrapper(fabPlacement, (ComposeLayout) stateHolder);
                    List bottomBarMeasurables = scope.subcompose(bottomBar, new ComposeLayout(-502652347, bottomBarContent, true));
                    ArrayList bottomBarPlaceables = new ArrayList<>(bottomBarMeasurables.size());
                    int bottomBarCount = ((Collection) bottomBarMeasurables).size();
                    // Unlike the snackbar and FAB, the bottom bar is measured against the plain
                    // looseConstraints.
                    for (int index = 0; index < bottomBarCount; index = MeasureHelper.measureAndAdd((MeasurableItem) bottomBarMeasurables.get(index), looseConstraints, bottomBarPlaceables, index, 1)) {}
                    Object tallestBottomBar;
                    if (bottomBarPlaceables.isEmpty()) {
                        tallestBottomBar = null;
                    } else {
                        tallestBottomBar = bottomBarPlaceables.get(0);
                        int maxHeight = ((androidx.compose.ui.layout.Placeable) tallestBottomBar).height;
                        int lastIndex = CollectionUtils.lastIndex(bottomBarPlaceables);
                        if (1 <= lastIndex) {
                            int index = 1;
                            while (true) {
                                Object candidate = bottomBarPlaceables.get(index);
                                int candidateHeight = ((androidx.compose.ui.layout.Placeable) candidate).height;
                                if (maxHeight < candidateHeight) {
                                    maxHeight = candidateHeight;
                                    tallestBottomBar = candidate;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    androidx.compose.ui.layout.Placeable bottomBarPlaceable = (androidx.compose.ui.layout.Placeable) tallestBottomBar;
                    Integer bottomBarHeight;
                    // A missing bottom bar leaves this null rather than 0, and later steps test
                    // for null to fall back to inset values.
                    if (bottomBarPlaceable != null) {
                        bottomBarHeight = bottomBarPlaceable.height;
                    } else {
                        bottomBarHeight = null;
                    }
                    Integer fabOffsetFromBottom;
                    // With a bottom bar the offset is bottom bar height plus FAB height plus
                    // spacing: 80+56+16=152. Without one it is spacing plus FAB height plus the
                    // inset value.
                    if (fabPlacement != null) {
                        int fabPlacementHeight = fabPlacement.height;
                        int offset;
                        int extra;
                        if (bottomBarHeight == null) {
                            offset = scope.roundToPx(fabSpacing) + fabPlacementHeight;
                            extra = insets.maxIntrinsicWidth(scope);
                        } else {
                            offset = bottomBarHeight.intValue() + fabPlacementHeight;
                            extra = scope.roundToPx(fabSpacing);
                        }
                        fabOffsetFromBottom = extra + offset;
                    } else {
                        fabOffsetFromBottom = null;
                    }
                    // 0 without a snackbar. Otherwise it is the snackbar height plus the first
                    // available of the FAB offset, the bottom bar height or the inset value: 48
                    // with FAB offset 152 gives 200, and 48 with no FAB but bottom bar 80 gives
                    // 128.
                    int snackbarOffsetFromBottom = snackbarHeight != 0
                            ? snackbarHeight
                            + (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue() : bottomBarHeight != null ? bottomBarHeight.intValue() : insets.maxIntrinsicWidth(scope))
                            : 0;
                    // These inset-derived paddings are the fallback for every side the bars do not
                    // cover.
                    PaddingSource scaffoldLayoutPaddings = InsetsPaddings.toPaddings(insets, scope);
                    float topPadding;
                    // The inset top padding applies only when there is no top bar; with a top bar
                    // it is 0, and mainContentHeight below subtracts the top bar height.
                    if (topBarPlaceables.isEmpty()) {
                        topPadding = scaffoldLayoutPaddings.topPadding();
                    } else {
                        topPadding = 0;
                        DpValues.Companion dpCompanion = DpValues.companion;
                    }
                    // With a measured bottom bar, its pixel height converted to dp replaces the
                    // inset bottom padding.
                    float bottomPadding = !bottomBarPlaceables.isEmpty() && bottomBarHeight != null ? scope.toDp(bottomBarHeight.intValue()) : scaffoldLayoutPaddings.bottomPadding();
                    // Start and end paddings are resolved against the current layout direction.
                    float startPadding = androidx.compose.foundation.layout.g0.d(scaffoldLayoutPaddings, scope.getLayoutDirection());
                    float endPadding = androidx.compose.foundation.layout.g0.c(scaffoldLayoutPaddings, scope.getLayoutDirection());
                    InnerPadding calculateInnerPadding = new InnerPadding(startPadding, topPadding, endPadding, bottomPadding);
                    ScaffoldPaddingHolder paddingHolder = (ScaffoldPaddingHolder) scaffoldState;
                    ((StateValue) paddingHolder.paddingState).setValue(calculateInnerPadding);
                    // A layout of 800 with a 64 top bar gives 736, which goes into the main
                    // content constraints.
                    int mainContentHeight = layoutHeight - topBarHeight;
                    ScaffoldSlot mainContent = ScaffoldSlot.MainContent;
                    ContentLambda12 mainContentLambda = new ContentLambda12((ComposeLayout) colors, paddingHolder);
                    List mainContentMeasurables = scope.subcompose(mainContent, new ComposeLayout(-574531306, mainContentLambda, true));
                    ArrayList mainContentPlaceables = new ArrayList<>(mainContentMeasurables.size());
                    int mainContentCount = ((Collection) mainContentMeasurables).size();
                    for (int index = 0; index < mainContentCount; index = MeasureHelper.measureAndAdd((MeasurableItem) mainContentMeasurables.get(index), SizeUtils.copyWithDefaults(looseConstraints, 0, 0, 0, mainContentHeight, 7), mainContentPlaceables, index, 1)) {}
                    // Reports the full layout size along with a LayoutResult that bundles every
                    // slot's placeables and the computed heights, FAB placement and offsets.
                    return androidx.compose.ui.layout.M.q1(scope, layoutWidth, layoutHeight,
                            new LayoutResult(mainContentPlaceables, topBarPlaceables, snackbarPlaceables, bottomBarPlaceables, fabPlaceables, topBarHeight, layoutHeight, snackbarOffsetFromBottom, bottomBarHeight, fabPlacement, fabOffsetFromBottom));
                }
            case 1:
                {
                    // Replays ButtonComposable.render with the stored arguments; alignment carries
                    // the changed flags here, with bit 1 set before updateChangedFlags.
                    Composer $composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int $changed = ComposeBits.updateChangedFlags(alignment | 1);
                    Marker17 stateHolderValue = (Marker17) stateHolder;
                    InnerPadding contentPadding = (InnerPadding) scaffoldState;
                    ComposeLayout contentValue = this.content;
                    ButtonComposable.render((Function0) callbackFn, (Modifier) modifier, stateHolderValue, (AnimationFactory) colors, (ElevationSpec) shapes, contentPadding, contentValue, $composer, $changed);
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    Composer $composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Bit 1 is OR'ed after updateChangedFlags here, whereas kind 1 sets it on the
                    // input.
                    int $changed2 = ComposeBits.updateChangedFlags(alignment) | 1;
                    // Passes the six stored slots in field order, followed by the composer and
                    // flags.
                    this.content.invokeSixArgs(this.callbackFn, this.modifier, this.stateHolder, this.colors, this.shapes, this.scaffoldState, $composer2, $changed2);
                    return UnitResult.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind at 2 and stores the slots untyped, since they are only forwarded to content.
     */
    public ScaffoldLambda(ComposeLayout content, Object callbackFn, Object modifier, Object stateHolder, Object colors, Object shapes, Object scaffoldState, int alignment) {
        this.kind = 2;
        this.content = content;
        this.callbackFn = callbackFn;
        this.modifier = modifier;
        this.stateHolder = stateHolder;
        this.colors = colors;
        this.shapes = shapes;
        this.scaffoldState = scaffoldState;
        this.alignment = alignment;
    }

    /**
     * Fixes kind at 0. The parameter names do not match the roles the measure pass gives them:
     * callbackFn is the snackbar content, modifier the FAB content, stateHolder the bottom bar
     * content, colors the main content, shapes the insets, scaffoldState the padding holder and
     * alignment the FAB position code.
     */
    public ScaffoldLambda(ComposeLayout content, ComposeLayout callbackFn, ComposeLayout modifier, int alignment, LayoutMeasurer shapes, ScaffoldPaddingHolder scaffoldState, ComposeLayout stateHolder, ComposeLayout colors) {
        this.kind = 0;
        this.content = content;
        this.callbackFn = callbackFn;
        this.modifier = modifier;
        this.alignment = alignment;
        this.shapes = shapes;
        this.scaffoldState = scaffoldState;
        this.stateHolder = stateHolder;
        this.colors = colors;
    }
}
