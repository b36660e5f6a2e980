package obfuscated

/**
 * Fetches the resource entity for [url] and logs the JSON it was fetched with.
 *
 * @param url The URL to fetch.
 * @return The fetched entity, or an entity with [ResultStatus.Active] when [scope] is no longer active.
 */
internal suspend fun fetchResourceEntity(
    scope: CoroutineScopeProvider,
    retriever: ResourceRetriever,
    url: String
): ResourceEntity? {
    // An inactive scope skips the fetch and returns an entity with status Active and code 3.
    if (!CoroutineScopes.isScopeActive(scope)) {
        return ResourceEntity(ResultStatus.Active, 3)
    }

    val dateProvider = retriever.httpDateProvider
    val timeout = retriever.timeout
    val body = ResourceFetchBlock(timeout, dateProvider, url, null)
    val entity = CoroutineScopes.runUndispatched(body)

    // The safe call logs null when the fetch gave no entity.
    TealiumLogger.logger.info("Tealium-1.7.0", "Fetched resource with JSON: ${(entity as ResourceEntity?)?.json}.")

    return entity
}
