/*
 * Registers a select clause on a job's completion. A finished job's result goes to the select at
 * once; otherwise the job is started and a completion handler is attached.
 */
package obfuscated

import kotlinx.coroutines.selects.SelectInstance

internal object SelectOnAwaitRegister : (JobSupport, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(
        job: JobSupport,
        select: SelectInstance<*>,
        ignoredParam: Any?
    ) {
        while (true) {
            val state = job.state
            if (state !is Incomplete) {
                // already complete: hand the result straight to the select
                select.selectInRegistrationPhase(if (state !is CompletedExceptionally) state.unboxState() else state)
                return
            }
            // The state is read again on each pass until the job is complete or startInternal
            // returns zero or more.
            if (job.startInternal(state) >= 0) break
        }
        // The handle is disposed once the select completes, which detaches the completion handler
        // from the job.
        select.disposeOnCompletion(job.invokeOnCompletion(handler = job.SelectOnAwaitCompletionHandler(select)))
    }
}
