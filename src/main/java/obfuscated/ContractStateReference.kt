/*
 * Wraps a ValueState and reads its current value on every get call.
 */
package obfuscated

private class ContractStateReference(
    private val receiver: ValueState<*>
) {
    fun get(): Any? = receiver.value
}
