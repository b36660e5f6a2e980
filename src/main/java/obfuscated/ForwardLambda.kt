/*
 * Exposes SemanticsKt.i as a single shared function object taking a SemanticsScope.
 */
package obfuscated

internal object ForwardLambda : Function1<SemanticsScope, Unit> {
    override operator fun invoke(scope: SemanticsScope) {
        SemanticsKt.i(scope)
    }
}
