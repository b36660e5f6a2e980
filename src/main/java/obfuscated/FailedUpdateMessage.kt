/*
 * Supplies a fixed failure message as a zero-argument function object.
 */
package obfuscated

internal object FailedUpdateMessage : LambdaBase<String>(0), Function0<String> {

    override fun invoke(): String {
        return "failed to update constraints"
    }
}
