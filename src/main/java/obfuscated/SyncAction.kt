/*
 * Lists the outcomes a sync step can pick; only Prepared carries data, a Schedule.
 */
package obfuscated

sealed class SyncAction {
    data class Prepared(val schedule: Schedule) : SyncAction()
    data object Invalidate : SyncAction()
    data object Skip : SyncAction()
    data object Cancel : SyncAction()
    data object Penalize : SyncAction()
}
