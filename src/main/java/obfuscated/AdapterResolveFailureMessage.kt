/*
 * Supplies, when invoked, a message naming the adapter whose resolution failed.
 */
package obfuscated

internal class AdapterResolveFailureMessage(val preparedScheduleInfo: PreparedScheduleInfo) : () -> String {
    override fun invoke(): String {
        return "Failed to resolve adapter ${preparedScheduleInfo.adapterName}"
    }
}
