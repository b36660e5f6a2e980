/*
 * Function over a SwipeController whose mode, fixed at construction, picks between producing a
 * packed offset value and a pixel threshold.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function1 {
    public final int mode;
    public final SwipeController owner;

    public DispatchAction(SwipeController thisSwipeableState, int i) {
        this.mode = i;
        this.owner = thisSwipeableState;
    }

    @Override
    public final Object invoke(Object obj) {
        SwipeController thisSwipeableState = this.owner;
        switch (this.mode) {
            case 0:
                DensityScope density = (DensityScope) obj;
                // The masked term is zero, so the offset sits in the high 32 bits with the low
                // half zero; if roundToInt yields 13, the long is 13 << 32 = 55834574848.
                return new DurationHolder((9223372034707292159L & 0) | (((long) MathUtils.roundToInt(thisSwipeableState.offsetState.getValue())) << 32));
            // Any non-zero mode requires a non-null Float argument; the returned value comes from
            // the controller's density applied to AnimationDefaults.threshold.
            default:
                ((Float) obj).getClass();
                SwipeController.Companion companion = SwipeController.Companion;
                return thisSwipeableState.getDensity().toPx(AnimationDefaults.threshold);
        }
    }
}
