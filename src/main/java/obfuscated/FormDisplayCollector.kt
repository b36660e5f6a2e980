/*
 * Watches form states and reports a form display once inputs are shown. It records a FormDisplay
 * event in the environment's store and marks the register REPORTED. It then cancels the provided
 * scope with a success message.
 */
package obfuscated

import com.urbanairship.UALog

internal class FormDisplayCollector<T>(
    @JvmField val formView: FormViewBase,
    @JvmField val scope: CoroutineScopeProvider
) : ValueSink<FormModel.State> {

    override suspend fun collect(state: FormModel.State) {
        // A completed form reports nothing, not even the skip log.
        if (state.isComplete) {
            return
        }

        val inputs = state.displayedInputs
        if (inputs.isNotEmpty()) {
            val uuid = state.formInfo()
            val pagePath = ReportingEvent.FormDisplay(uuid)

            // The report context is built for the same identifier used in the event, so the event
            // and its context match.
            val event = formView.formIdentifier.buildReportContext(uuid)

            formView.environment.store.record(pagePath, event)

            formView.register.update(FormDisplayStatus.REPORTED)

            // Cancellation follows the record and the status update, so both happen before
            // collection is stopped.
            scope.cancelScope(Cancellations.create("Successfully reported form display.", null))
        } else {
            UALog.v("Skipped form display reporting! No inputs are currently displayed.")
        }
    }
}
