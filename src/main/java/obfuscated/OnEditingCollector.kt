/*
 * Suspend block that emits a single false value to the given collector.
 */
package obfuscated

internal class OnEditingCollector : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
