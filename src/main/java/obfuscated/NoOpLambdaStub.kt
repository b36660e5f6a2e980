/*
 * Singleton function over a ReceiverScope that leaves its receiver untouched.
 */
package obfuscated

internal object NoOpLambdaStub : (ReceiverScope) -> Unit {
    override fun invoke(receiver: ReceiverScope) {
        // Intentionally does nothing.
    }
}
