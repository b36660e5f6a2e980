/*
 * Producer body that drains source and sends on to the pipeline only the elements for which
 * predicate returns true, given the element and its zero-based position.
 */
package obfuscated

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal class FilterIndexedSuspendLambda(private val source: ReceiveChannel<Any?>, private val predicate: suspend (Int, Any?) -> Boolean) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(pipeline: ProducerScope<Any?>) {

        var lastIndex = 0
        val iterator = source.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            // Post-increment means the first element is tested with index 0, and the index also
            // advances for elements that are rejected.
            if (predicate(lastIndex++, value)) {

                pipeline.send(value)
            }
        }
    }
}
