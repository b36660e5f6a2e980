/*
 * Calls Ba9.b with the scope's d value and its c.c value, returning Unit.
 */
package obfuscated

internal object AlignToParentConstraint : (Lh1) -> Unit {
    override fun invoke(scope: Lh1) {
        Ba9.b(scope.d, scope.c.c)
    }
}
