/*
 * Function object that reads a float from each incoming ScaleEvent's FloatState and drives a
 * ScaleController relative to a shared FloatRef. The reference value is read from the ref on every
 * call, so later changes to it take effect.
 */
package obfuscated;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Compares the event's state value with the stored float and animates the controller by the difference (mode 0) or the ratio
public final class FloatScaleFunction implements Function1
{
    public final int mode;
    public final RefHolder.FloatRef element;
    public final ScaleController controller;

    public FloatScaleFunction(final RefHolder.FloatRef element, final ScaleController controller, final int mode) {
        super();
        this.mode = mode;
        this.element = element;
        this.controller = controller;
    }

    @Override
    public final Object invoke(final Object o) {
        final int mode = this.mode;
        final ScaleEvent scaleEvent = (ScaleEvent)o;
        switch (mode) {
            case 0: {
                final float delta = ((Number)((FloatState)scaleEvent.state).getValue()).floatValue() - this.element.element;
                // Under Kotlin's $default convention, mask 3 leaves the first two parameters at
                // their defaults and passes only delta. For example, state 5 with stored 2 gives a
                // delta of 3.
                ScaleController.animate$default(this.controller, 0.0f, 0L, delta, 3);
                return Unit.INSTANCE;
            }
            default: {
                final RefHolder.FloatRef element = this.element;
                // A stored value of 0 yields scale 1, which avoids dividing by zero. Otherwise
                // stored 2 and state 3 give 1.5, passed as the one explicit argument under mask 6.
                final float scale = element.element == 0.0f ? 1.0f : ((Number)((FloatState)scaleEvent.state).getValue()).floatValue() / element.element;
                ScaleController.animate$default(this.controller, scale, 0L, 0.0f, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
