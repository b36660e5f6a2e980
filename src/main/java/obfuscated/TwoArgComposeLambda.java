/*
 * One Function2 class stands in for four bodies. Each constructor fixes kind and fills shared slot
 * fields whose meaning depends on it. Kind 0 advances or ends a window-insets animation for a
 * SheetState from two floats. Kinds 1 to 3 treat the first argument as a Composer and call a
 * composable again, with arg1 bit 1 set before updateChangedFlags. They pass arg2 through
 * unchanged. Every body returns Unit.INSTANCE.
 */
package obfuscated;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class TwoArgComposeLambda implements Function2 {
    // Selects which of the bodies in invoke runs.
    public final int kind;
    /**
     * In kind 0 the inclusive lower bound; in the composable kinds the changed flags.
     */
    public final int arg1;
    /**
     * In kind 0 the inclusive upper bound; in the composable kinds it is passed as the last
     * argument unchanged.
     */
    public final int arg2;
    /**
     * Untyped slot cast per kind: SheetState, KeyedMap, SuspendLambda or DashboardViewModel.Mode.
     */
    public final Object target;
    /**
     * Untyped slot cast per kind: SliderMetric, SheetValue, the camera Function2 or Modifier.
     */
    public final Object owner;
    /**
     * Untyped slot cast per kind: the insets animation controller or a Function1.
     */
    public final Object extra;
    public final boolean flag;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                WindowInsetsAnimationController windowInsetsAnimationController = (WindowInsetsAnimationController) this.extra;
                float floatValue = ((Float) obj).floatValue();
                Object valueRef = this.owner;
                int lowerBound = this.arg1;
                float floatValue2 = ((Float) obj2).floatValue();
                // The inclusive range check covers both bounds; for example, with arg1 0 and arg2
                // 300, a value of 120.4 sets the insets using Math.round(120.4) = 120, while 301
                // ends the animation.
                if (floatValue <= this.arg2 && lowerBound <= floatValue) {
                    WindowInsetsAnimationController windowInsetsAnimationController2 = ((SheetState) this.target).animationController;
                    // The sheet's controller may already have been cleared by an earlier
                    // out-of-range call, in which case nothing is updated.
                    if (windowInsetsAnimationController2 != null) {
                        Insets currentInsets = windowInsetsAnimationController2.getCurrentInsets();
                        InsetsAnimations.setInsets(windowInsetsAnimationController2, ((SheetState) this.target).insetsSide.adjust(currentInsets, Math.round(floatValue)));
                    }
                } else {
                    ((AtomicCounters.SliderMetric) valueRef).element = floatValue2;
                    // After the second float is stored in the SliderMetric, this ends the
                    // controller held in extra rather than the sheet's current one. The controller
                    // is cleared so later in-range calls skip the update, and the cancellation is
                    // attached to the sheet's job when a job is present.
                    windowInsetsAnimationController.finish(this.flag);
                    SheetState sheetState = (SheetState) this.target;
                    sheetState.animationController = null;
                    TaskJob job = sheetState.animationJob;
                    if (job != null) {
                        ((Job) job).attachChild(new InsetsAnimationCancelledException());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                KeyedMap groupedAddableComponents = (KeyedMap) this.target;
                Function1 function = (Function1) this.extra;
                // Sets the lowest bit before updating; for example, arg1 6 becomes 7.
                int changed = ComposeBits.updateChangedFlags(this.arg1 | 1);
                AddableComponentsKt.AddableComponentGroups(this.flag, groupedAddableComponents, (SheetValue) this.owner, function, composer, changed, this.arg2);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                int initialIndex = ContractSelectionKt.INITIAL_INDEX;
                // Stored already cast to SuspendLambda by the constructor, then cast back to
                // Function1 for the call.
                SuspendLambda onSelection = (SuspendLambda) this.target;
                Function2 openCamera = (Function2) this.owner;
                Function1 openGallery = (Function1) this.extra;
                int changed2 = ComposeBits.updateChangedFlags(this.arg1 | 1);
                ContractSelectionKt.ContractSelectionScreen((Function1) onSelection, openCamera, this.flag, openGallery, composer2, changed2, this.arg2);
                return Unit.INSTANCE;
            // Constructors only set kinds 0 to 3, so this branch handles kind 3.
            default:
                Composer composer3 = (Composer) obj;
                DashboardViewModel.Mode mode = (DashboardViewModel.Mode) this.target;
                Function1 function2 = (Function1) this.extra;
                int changed3 = ComposeBits.updateChangedFlags(this.arg1 | 1);
                DashboardContentKt.DashboardContent(mode, this.flag, (Modifier) this.owner, function2, composer3, changed3, this.arg2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The only constructor for kind 0; extra holds the controller that is finished once the value
     * leaves the range.
     */
    public TwoArgComposeLambda(int arg1, int arg2, SheetState sheetState, AtomicCounters.SliderMetric sliderMetric, WindowInsetsAnimationController windowInsetsAnimationController, boolean flag) {
        this.kind = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.target = sheetState;
        this.owner = sliderMetric;
        this.extra = windowInsetsAnimationController;
        this.flag = flag;
    }

    /**
     * Kind 3; parameters map to slots in a different order than their declaration, with mode going
     * to target and modifier to owner.
     */
    public TwoArgComposeLambda(DashboardViewModel.Mode mode, boolean flag, Modifier modifier, Function1 function, int arg1, int arg2) {
        this.kind = 3;
        this.target = mode;
        this.flag = flag;
        this.owner = modifier;
        this.extra = function;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public TwoArgComposeLambda(Function1 onSelection, Function2 openCamera, boolean flag, Function1 openGallery, int arg1, int arg2) {
        this.kind = 2;
        // The cast runs at construction, so a Function1 that is not a SuspendLambda fails here
        // with ClassCastException rather than in invoke.
        this.target = (SuspendLambda) onSelection;
        this.owner = openCamera;
        this.flag = flag;
        this.extra = openGallery;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Kind 1; the KeyedMap goes to target, the SheetValue to owner and the function to extra.
     */
    public TwoArgComposeLambda(boolean flag, KeyedMap keyedMap, SheetValue sheetValue, Function1 function, int arg1, int arg2) {
        this.kind = 1;
        this.flag = flag;
        this.target = keyedMap;
        this.owner = sheetValue;
        this.extra = function;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
