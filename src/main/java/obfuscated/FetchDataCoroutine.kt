/*
 * Starts FetchDataScopeBlock for this view model undispatched, with null as its second argument.
 */
package obfuscated

internal suspend fun ProfileViewModel.fetchDataCoroutine() {
    CoroutineScopes.runUndispatched(FetchDataScopeBlock(this, null))
}
