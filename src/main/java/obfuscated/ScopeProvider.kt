/*
 * Functional interface whose single method, resolveScope, returns a ResolvedScope or null.
 */
package obfuscated

fun interface ScopeProvider {

    fun resolveScope(): ResolvedScope?
}
