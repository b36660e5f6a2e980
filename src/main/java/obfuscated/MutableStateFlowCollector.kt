/*
 * Casts each emitted value to Boolean and passes it to every owner callback, in list order.
 */
package obfuscated

@Keep2
internal class MutableStateFlowCollector<T>(val owner: DashboardViewModel) : ValueSink {
    override suspend fun emit(emitted: Any?) {
        val value = emitted as Boolean
        owner.callbacks.forEach { callback ->
            callback.onChanged(value)
        }
    }
}
