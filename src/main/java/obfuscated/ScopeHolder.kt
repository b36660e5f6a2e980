/*
 * Declares an empty interface whose companion allows extensions on ScopeHolder.Companion.
 */
package obfuscated

interface ScopeHolder {
    companion object
}
