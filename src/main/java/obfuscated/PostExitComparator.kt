/*
 * A two-argument predicate that is true only when both transition phases are equal and both are
 * PostExit.
 */
package obfuscated

import kotlin.jvm.functions.Function2

private object PostExitComparator : Function2<TransitionPhase, TransitionPhase, Boolean> {
    override fun invoke(initial: TransitionPhase, target: TransitionPhase): Boolean {
        return initial == target && target == TransitionPhase.PostExit
    }
}
