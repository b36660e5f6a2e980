/*
 * Returns a suspend block on WorkScope that fetches the result for identifier from provider.
 */
package obfuscated

internal fun requestSessionTokenFetch(
    provider: KeyedSuspendSource,
    identifier: String
): suspend WorkScope.() -> Result<String> = {
    provider.fetch(identifier)
}
