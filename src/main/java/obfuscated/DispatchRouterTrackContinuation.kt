/*
 * Sends one tracked dispatch through the router. It adds the entries from a(), calls b, and asks
 * the enabled modules in c whether to drop it. A drop launches DroppedDispatchTask on g and stops
 * there. Otherwise AcceptedDispatchTask is launched and the dispatch goes to j. The flags on j's
 * result decide two things: whether n runs or a remote-command-processed entry of false is added,
 * and whether the dispatch is marked was_queued, handed to d.k and followed by QueuedDispatchTask,
 * or passed to k.
 */
package obfuscated

import kotlinx.coroutines.launch

private suspend fun DispatchRouter.trackDispatch(dispatch: TrackedDispatch) {

        dispatch.addAll(a())

        b(dispatch)

        val allEnabledTransformers = c.filter { module -> module.isEnabled() }

        // The first enabled module that asks to drop the dispatch ends the check
        val dropped = allEnabledTransformers.any { it.shouldDrop(dispatch).also { dropped ->
            if (dropped) TealiumLogger.log("Dropping dispatch requested by: ${it.getName()}") } }

        // A dropped dispatch returns right after its task is launched, so j, d.k and k never
        // receive it.
        if (dropped) {
            g.launch(TealiumLogger.errorHandler, block = DroppedDispatchTask(dispatch, this))
            return
        } else {
            g.launch(TealiumLogger.errorHandler, block = AcceptedDispatchTask(dispatch, this))
        }

        j(dispatch, null).also { result ->
            if (result.b) {
                DispatchRouter.n(this, dispatch)
            } else {
                dispatch.addAll(
                    mapOf("tealium_remote_command_processed" to false)
                )
            }
            if (result.a) {
                dispatch.addAll(mapOf("was_queued" to true))
                d.k(dispatch)
                g.launch(TealiumLogger.errorHandler, block = QueuedDispatchTask(dispatch, this))
            } else {
                k(dispatch)
            }
        }
    }
