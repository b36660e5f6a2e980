/*
 * Zero-argument lambda that builds the text "Operation <name> cancelled" for the given name.
 */
package obfuscated

internal class CancelledOperationMessage(private val name: String) : LambdaBase<String>(0),
    () -> String {

    override operator fun invoke(): String = "Operation $name cancelled"
}
