/*
 * An update function that moves an IDLE ObservableState to TRIGGERED at the given time. It stores
 * the result's trigger data, clears the prepared info and assigns a new execution id. If the state
 * is over its limit or expired at that time, it is finished instead. A state that is not IDLE is
 * returned untouched, and in every case the same object is mutated and returned.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

private class TriggerStateUpdater(
    private val result: TriggerResult,
    private val date: Long
) : Lambda<ObservableState>(1), Function1<ObservableState, ObservableState> {
    override fun invoke(data: ObservableState): ObservableState {
        val triggerData = result.triggerData
        val date = date
        if (data.state != StatusFlag.IDLE) {
            return data
        }
        if (!data.isOverLimit() && !data.isExpired(date)) {
            data.preparedInfo = null
            data.triggerInfo = triggerData
            data.executionId = IdGenerator.newId("toString(...)")
            data.setState(StatusFlag.TRIGGERED, date)
            return data
        }
        data.finish(date)
        return data
    }
}
