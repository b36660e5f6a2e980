/*
 * Reads the widget's checkable view once and emits its current checked state to the given
 * collector.
 */
package obfuscated

internal class CheckedChangesCoroutine(
    private val checkedChanges: StyledWidget<*>,
) {
    suspend fun invokeSuspend(
        collector: ValueSink<Boolean>,
    ) {
        val valueOf = checkedChanges.getCheckableView().isChecked()
        collector.emit(valueOf)
    }
}
