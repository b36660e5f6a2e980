/*
 * The class body is empty, so invoking it with any two SimState values reads neither and just
 * returns Unit.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

/** Two-argument callback that ignores both values. */
internal class `ConstantUnitFunction2` : Lambda<Unit>(2), Function2<SimState, SimState, Unit> {
    override fun invoke(first: SimState, second: SimState) {}

    companion object {
        init {
            ConstantUnitFunction2()
        }
    }
}
