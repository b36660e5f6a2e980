/*
 * Suspends the caller until its bring-into-view request is resumed or cancelled, queuing it among
 * the requester's pending requests. Bounds come from a ChildBoundsProvider that is invoked again
 * when needed. Null bounds, or bounds the requester already reports as max visible for its
 * viewport size, end the call without queuing. A request with no containing entry goes to the
 * front, and the animation is launched only if none is running.
 */
package obfuscated

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun BringIntoViewResponderNode.bringIntoViewCoroutine(
    childCoordinates: LayoutCoordinates?,
    boundsProvider: Function0<Rect?>,
) {
    val requester = requester
    val localRect = ChildBoundsProvider(this, childCoordinates, boundsProvider)
    val currentBounds = localRect.invoke()
    if (currentBounds == null || requester.isMaxVisible(requester.viewportSize, currentBounds)) {
        return
    }
    suspendCancellableCoroutine<Unit> { continuation ->
        val request = ContentInViewNode.Request(localRect, continuation)
        val queue = requester.bringIntoViewRequests
        val requestBounds = localRect.invoke()
        if (requestBounds == null) {
            continuation.resume(Unit)
        } else {
            continuation.invokeOnCancellation { queue.requests.remove(request) }
            val requests = queue.requests
            run enqueue@{
                // Scans from the newest entry: a new (10,10,50,50) inside an existing
                // (0,0,100,100) is inserted just after it, and the scan stops.
                for (index in (0 until requests.size).reversed()) {
                    val existingBounds =
                        (requests.content[index] as ContentInViewNode.Request).currentBounds.invoke()
                    if (existingBounds != null) {
                        val intersection = requestBounds.intersect(existingBounds)
                        if (intersection == requestBounds) {
                            requests.add(index + 1, request)
                            return@enqueue
                        }
                        // When neither rect contains the other, this entry and all newer ones are
                        // cancelled, and the scan continues.
                        if (intersection != existingBounds) {
                            val cancellationException =
                                CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                            for (cancelIndex in requests.size - 1 downTo index) {
                                (requests.content[cancelIndex] as ContentInViewNode.Request).continuation
                                    .cancel(cancellationException)
                            }
                        }
                    }
                }
                requests.add(0, request)
            }
            if (!requester.isAnimationRunning) {
                requester.launchAnimation()
            }
        }
    }
}
