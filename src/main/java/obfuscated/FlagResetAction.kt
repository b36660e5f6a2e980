/*
 * Clears a node's pending flag, writing only when it is set.
 */
package obfuscated

internal object FlagResetAction : (NodeHandle) -> Unit {
    override fun invoke(node: NodeHandle) {
        if (node.isPending()) {
            node.setPending(false)
        }
    }
}
