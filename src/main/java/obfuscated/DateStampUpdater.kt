/*
 * Applies a date to an ObservableState and returns the same instance it was given. A state for
 * which hasState(PREPARED) is false is left untouched. An unlocked state whose coversDate is false
 * is rescheduled to the date. Every other state is completed at it.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

private class DateStampUpdater(private val date: Long) : Lambda<ObservableState>(1),
    (ObservableState) -> ObservableState {
    override operator fun invoke(state: ObservableState): ObservableState {
        val timestamp = date

        if (!state.hasState(listOf(StatusFlag.PREPARED))) {
            return state
        }
        if (!state.isLocked() &&
            !state.coversDate(timestamp)
        ) {
            state.rescheduleTo(timestamp)
            return state
        }
        state.completeAt(timestamp)
        return state
    }
}
