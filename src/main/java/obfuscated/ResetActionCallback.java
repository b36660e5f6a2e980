/*
 * Zero-argument callback whose behavior is picked by selector. Selector 0 returns a new NoopBudget
 * built from the holder's current value. Any other selector clears the holder's active flag and
 * returns UnitResult.INSTANCE.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class ResetActionCallback implements Function0 {

    public final int selector;
    public final StateHolder holder;

    public ResetActionCallback(int selector, StateHolder holder) {
        this.selector = selector;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StateHolder holder = this.holder;
        switch (this.selector) {
            case 0:
                // Throws ClassCastException if the holder's value is not a NoopBudget.
                return new NoopBudget(((NoopBudget) holder.getValue()).value);
            case 1:
                holder.active = false;
                return UnitResult.INSTANCE;
            default:
                holder.active = false;
                return UnitResult.INSTANCE;
        }
    }
}
