/*
 * Interface with one method, accept, taking a ScopeElement and any value.
 */
package obfuscated

interface SemanticsScope {

    fun accept(element: ScopeElement, value: Any?)
}
