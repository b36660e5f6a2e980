/*
 * Launches, in one scope, two bring-into-view requests through the responder: one for the child's
 * bounds, one for the parent rect.
 */
package obfuscated

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private class BringIntoViewJobs(
    private val responder: BringIntoViewResponderNode,
    private val childCoordinates: LayoutCoordinates,
    private val boundsProvider: () -> Rect?,
    private val parentRect: () -> Rect?,
) {
    fun start(scope: CoroutineScope) : Job{
        scope.launch {
            responder.bringChildIntoView(childCoordinates, boundsProvider)
        }

        // Only this second Job is returned, so cancelling the result leaves the first launch
        // running.
        return scope.launch {
            responder.bringParentIntoView(parentRect)
        }
    }
}
