/*
 * Returns null at once when the scope is inactive. Otherwise it runs a FetchResourceBlock over the
 * retriever undispatched and casts the result to String?.
 */
package obfuscated

private class FetchResourceCoroutine(
    private val retriever: ResourceFetcher
) {

    suspend fun fetchResource(scope: JobScope): String? {
        if (!CoroutineScopes.isScopeActive(scope)) {
            return null
        }
        return CoroutineScopes.runUndispatched(
            FetchResourceBlock(
                retriever,
                null
            )
        ) as String?
    }
}
