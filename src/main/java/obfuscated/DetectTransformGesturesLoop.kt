/*
 * Recognises a pan, zoom and rotate gesture in a pointer-input scope. invoke waits for the first
 * press and reports it, then reads Main-pass events until no pointer is pressed or a change
 * arrives already consumed. Qualifying events add up their motion until it passes touch slop;
 * after that each event's own changes go to onGesture. The accumulators are locals, so each call
 * starts fresh.
 */
package obfuscated

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChanged

import kotlin.math.PI
import kotlin.math.abs

internal class DetectTransformGesturesLoop(
    private val onGestureStart: (PointerInputChange) -> Unit,
    private val requisite: PointerCountRequisite,
    private val numberOfPointers: Int,
    private val panZoomLock: Boolean,
    private val onGesture: (Offset, Offset, Float, Float, PointerInputChange, List<PointerInputChange>) -> Unit,
    private val consume: Boolean,
    private val onGestureEnd: (PointerInputChange) -> Unit,
    private val onGestureCancel: () -> Unit
) {
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        scope.run {
            var rotation = 0f
            var zoom = 1f
            var pan = Offset.Zero
            var pastTouchSlop = false
            val touchSlop = viewConfiguration.touchSlop
            var lockedToPanZoom = false
            var gestureStarted = false

            // requireUnconsumed = false accepts the first press even if another handler has
            // already consumed it.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Main)
            onGestureStart(down)

            var pointer = down
            // Follows the first pointer; falls back to the first change once that pointer is gone
            var pointerId = down.id

            do {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val downPointerCount = event.changes.count { it.pressed }

                // An event qualifies only if its pressed count fits the rule; for example, EqualTo
                // with numberOfPointers 2 skips one-finger events. Any other requisite value
                // accepts every count.
                val requirementFulfilled = when (requisite) {
                    PointerCountRequisite.LessThan -> downPointerCount < numberOfPointers
                    PointerCountRequisite.EqualTo -> downPointerCount == numberOfPointers
                    PointerCountRequisite.GreaterThan -> downPointerCount > numberOfPointers
                    else -> true
                }

                // A change consumed elsewhere ends the loop after this event, whether or not the
                // event qualified.
                val canceled = event.changes.any { it.isConsumed }

                if (!canceled && requirementFulfilled) {
                    pointer = event.changes.firstOrNull { it.id == pointerId } ?: event.changes.first()
                    pointerId = pointer.id

                    val zoomChange = event.calculateZoom()
                    val rotationChange = event.calculateRotation()
                    val panChange = event.calculatePan()

                    if (!pastTouchSlop) {
                        zoom *= zoomChange
                        rotation += rotationChange
                        pan += panChange

                        val centroidSize = event.calculateCentroidSize(useCurrent = false)
                        // Motion is measured in pixels around the centroid: centroidSize 100 with
                        // zoom 1.1 gives 10, and 5 degrees of rotation gives about 8.7 of arc.
                        val zoomMotion = abs(1 - zoom) * centroidSize
                        val rotationMotion = abs(PI.toFloat() * rotation * centroidSize / 180f)
                        val panMotion = pan.getDistance()

                        if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                            pastTouchSlop = true
                            // Rotation is locked out only if its own motion was still under slop
                            // at the moment slop was first passed.
                            lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                        }
                    }

                    if (pastTouchSlop) {
                        val centroid = event.calculateCentroid(useCurrent = false)
                        val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                        // Events with no effective change are not reported, but their moved
                        // changes can still be consumed below.
                        if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
                            onGesture(centroid, panChange, zoomChange, effectiveRotation, pointer, event.changes)
                        }

                        if (consume) {
                            event.changes.forEach {
                                if (it.positionChanged()) {
                                    it.consume()
                                }
                            }
                        }
                    }
                    // Set on any qualifying event, even one before slop, so onGestureEnd can fire
                    // without any onGesture call.
                    gestureStarted = true
                }
            } while (!canceled && event.changes.any { it.pressed })

            if (gestureStarted) {
                onGestureEnd(pointer)
            } else {
                onGestureCancel()
            }
        }
    }
}
