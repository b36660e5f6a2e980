/*
 * Suspends while CoroutineScopes.coroutineScope runs a RefreshDataBlock built for this view model.
 */
package obfuscated

private suspend fun SimCardViewModel2.refreshDataCoroutine() {
    CoroutineScopes.coroutineScope(RefreshDataBlock(this, null))
}
