package obfuscated

import kotlinx.coroutines.flow.Flow

/**
 * Forwards the checked changes of a checkbox to its [CheckboxModel].
 */
private class CheckboxCheckedChangesCollector(
    private val checkedChanges: Flow<Boolean>,
    private val model: CheckboxModel
) {

    /**
     * Collects the values of [checkedChanges] and passes them on to [model].
     */
    suspend fun collect() {
        // Each Boolean from checkedChanges reaches model through this collector, and the call
        // suspends while that collection runs.
        CheckedChangesFlow(checkedChanges).collect(
            MethodTypeCheckboxChecked(model)
        )
    }
}
