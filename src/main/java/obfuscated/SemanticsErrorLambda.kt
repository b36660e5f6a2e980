/*
 * Semantics block that marks a node as in error by setting the error key to the given default
 * message.
 */
package obfuscated

private class SemanticsErrorLambda(private val defaultErrorMessage: String) :
    LambdaBase<Unit>(1), Function1<SemanticsReceiver, Unit> {
    override fun invoke(properties: SemanticsReceiver) {
        properties.set(SemanticsKeys.error, defaultErrorMessage)
    }
}
