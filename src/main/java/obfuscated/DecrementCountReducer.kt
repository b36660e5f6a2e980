/*
 * Lowers a counter state's count by one and clamps it at zero: 3 becomes 2, and 0 stays 0.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal object DecrementCountReducer : Function1<CounterState, CounterState> {
    override fun invoke(state: CounterState): CounterState {
        return state.withCount((state.count - 1).coerceAtLeast(0))
    }
}
