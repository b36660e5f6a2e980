/*
 * Receives each emitted value as a Pair of a data result and a profile state. It then pushes a
 * ProfileListUpdate, built from the state's entries and the mapped result, into the scope. A value
 * of any other shape fails its cast.
 */
package obfuscated

internal class ProfileFlowCollector<T>(
    val scope: CollectionUtils,
    val source: ProfileSource
) : ValueSink {

    override suspend fun emit(value: Any?) {
        val pair = value as Pair<*, *>
        val result = pair.first as RequestResult.Data
        val uiState = pair.second as ProfileSource.State
        val flow = uiState.entries
        val state = ProfileResultMapper(source, result)
        val mapFlow = ProfileListUpdate(flow, scope, state)
        StateUpdates.update(scope, mapFlow)
    }
}
