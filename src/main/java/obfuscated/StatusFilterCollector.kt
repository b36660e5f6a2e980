/*
 * Reduces each emitted list of DataStatus values to one status for the downstream collector.
 * OUT_OF_DATE outranks STALE, and anything else, including an empty list, gives UP_TO_DATE. So
 * [STALE, OUT_OF_DATE] emits OUT_OF_DATE.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

@AnnotationD
class StatusFilterCollector<T>(
    val downstream: FlowCollector<Any?>,
    val statusTransformer: DataStatus.Companion) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The value must be a List of DataStatus; the cast is unchecked, so other element types
        // fail only when compared.
        val status = (value as List<DataStatus>)
            .let { statuses ->
                when {
                    DataStatus.OUT_OF_DATE in statuses -> DataStatus.OUT_OF_DATE
                    DataStatus.STALE in statuses -> DataStatus.STALE
                    else -> DataStatus.UP_TO_DATE
                }
            }

        downstream.emit(status)
    }

}
