/*
 * Schedules a FormSignalTask on formView's scheduler for each emitted FormSignal.Emission; any
 * other value fails the cast.
 */
package obfuscated

internal class FormSignalCollector<T>(
    val formView: FormViewBase
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val emission = value as FormSignal.Emission
        val view = formView
        view.scheduler.schedule(FormSignalTask(view, emission))
    }
}
