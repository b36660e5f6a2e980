/*
 * Returns a new TreeNode built with the argument 3 on every call.
 */
package obfuscated

internal object InstanceFactory : () -> TreeNode {
    override fun invoke(): TreeNode {
        return TreeNode(3)
    }
}
