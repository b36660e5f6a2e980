/*
 * Accepts a node only when it is not detached; non-OwnerScopeNode input throws.
 */
package obfuscated

internal object OwnerScopeFilter: Function1<Any?, Boolean> {
    override fun invoke(node: Any?): Boolean {
        return !(node as OwnerScopeNode).isDetached()
    }
}
