/*
 * Supplies a null default, meaning no text input session runner.
 */
package obfuscated

internal object NullTextInputHandlerSupplier : LambdaBase(0), Function0<CoroutineRunner?> {
    override fun invoke() = null
}
