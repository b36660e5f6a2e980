/*
 * Semantics block that applies the holder's current role to the scope.
 */
package obfuscated

internal class SetNodeRoleAction(
    private val nodeRole: RoleHolder,
) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        setRole(scope, nodeRole.role)
    }
}
