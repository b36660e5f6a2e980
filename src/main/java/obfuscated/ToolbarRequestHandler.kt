/*
 * Starts and cancels a toolbar request job stored on the pass state. requestToolbar launches
 * ToolbarRequestTask only when the state is attached, no job is active and ToolbarData is present
 * in the node locals. cancelToolbarRequest cancels that job and clears it.
 */
package obfuscated

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@DataClassAnnotation
class ToolbarRequestHandler : DataPassBase() {
    /**
     * Starts the toolbar request job unless one is already active.
     */
    fun requestToolbar() {
        val state = state
        if (state == null) {
            // This throws when state is missing, which lets the following steps treat state as
            // non-null.
            Errors.illegalState("ToolbarRequester is not initialized.")
        }
        
        if (state.attached) {
            if (state.requestJob == null || !state.requestJob!!.isActive) {
                val homeButtonData = NodeLocals.read(state, ToolbarDataLocal.key) as ToolbarData?
                if (homeButtonData != null) {
                    // UNDISPATCHED runs the task on the calling thread until its first suspension.
                    state.requestJob = state.nodeScope().launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = ToolbarRequestTask(state, homeButtonData)
                    )
                }
            }
        }
    }

    /**
     * Cancels the running toolbar request job, if any.
     */
    fun cancelToolbarRequest() {
        state?.let { state ->
            state.requestJob?.let {
                it.cancel(null)
                state.requestJob = null
            }
        }
    }
}
