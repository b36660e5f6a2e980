/*
 * Computes a progress fraction from the current state value. It measures how far the value has
 * moved from startValue toward zero and clamps the result to the range 0 to 1.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class ProgressFunction implements Function0 {
    public final float startValue;
    public final ProgressState state;

    public ProgressFunction(float f, ProgressState progressState) {
        this.startValue = f;
        this.state = progressState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProgressState progressState = this.state;
        float g = progressState.value.floatValue();
        float f = ProgressDefaults.offset;
        float f2 = this.startValue;
        // Example: startValue 10 and value 4 give (4 - 10) / (0 - 10) = 0.6. A value of 12 gives
        // -0.2, which is clamped to 0.
        float f3 = (g - f2) / (0.0f - f2);
        if (f3 < 0.0f) {
            f3 = 0.0f;
        }
        return f3 > 1.0f ? Float.valueOf(1.0f) : Float.valueOf(f3);
    }
}
