/*
 * Semantics block that sets the role to SemanticsRole.Default on the scope.
 */
package obfuscated

private object SemanticsBlock : Function1<SemanticsScope, Unit> {
    override fun invoke(semantics: SemanticsScope) {
        SemanticsKt.setRole(semantics, SemanticsRole.Default)
    }
}
