/*
 * Suspends until the adapter's ready state emits a first value accepted by ReadyPredicate, then
 * calls d.a().
 */
package obfuscated

internal suspend fun InAppMessageAutomationExecutor.ReadyCheckContinuation(
    data: PreparedMessageData
) {
    FlowOperators.first(data.adapter.readyState(), ReadyPredicate(2, null))
    d.a()
}
