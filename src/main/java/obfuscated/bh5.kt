/*
 * Assigns SemanticsTokens.cleared to any given scope through SemanticsSetters.assign.
 */
package obfuscated

internal object ClearSemanticsLambda : LambdaBase<Unit>(1), Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        SemanticsSetters.assign(scope, SemanticsTokens.cleared)
    }
}
