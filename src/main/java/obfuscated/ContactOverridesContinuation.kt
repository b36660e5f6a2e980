/*
 * Suspends to fetch the provider's contact overrides, passing null as the argument.
 */
package obfuscated

internal object ContactOverridesContinuation {
    suspend operator fun invoke(provider: AudienceOverridesProvider): Any? {
        return provider.contactOverrides(null)
    }
}
