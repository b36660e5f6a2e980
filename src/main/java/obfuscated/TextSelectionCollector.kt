/*
 * Maps each emitted SelectionAction.Type to the matching validation field of stateHolder.view,
 * read as a SelectionState, and forwards that field to collector. A null type yields nothing, and
 * a null field value is dropped, so downstream receives only non-null values. The field is read
 * when each value arrives.
 */
package obfuscated

@AnnotationD
class TextSelectionCollector<T>(
    val collector: ValueSink<Any?>,
    val stateHolder: SelectionAction,
) : ValueSink<T> {

    override suspend fun emit(value: T) {
        // value is cast to SelectionAction.Type?, so emitting any other non-null type throws
        // ClassCastException.
        val v = when (value as SelectionAction.Type?) {
            null -> {
                null
            }

            SelectionAction.Type.ACTION_VALIDATION -> {
                (stateHolder.view as SelectionState).validation.actionValidation
            }

            SelectionAction.Type.TOP_STATUS_VALIDATION_ERROR -> {
                (stateHolder.view as SelectionState).validation.topStatusValidationError
            }

            SelectionAction.Type.ACTION_ACCOUNT_SELECTION -> {
                (stateHolder.view as SelectionState).validation.actionAccountSelection
            }
        }
        v?.let {
            collector.emit(it)
        }
    }
}
