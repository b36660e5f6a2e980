/*
 * Builds the finished message for the given name only when invoked.
 */
package obfuscated

internal class OperationFinishedMessage(val name: String) : Lambda<String>(0), () -> String {
    override fun invoke(): String = "Operation $name finished"
}
