/*
 * Tracks a multi-pointer transform gesture. It waits for the first pointer, then reads events
 * until any change is consumed or every pointer is up. Zoom, rotation and pan accumulate until one
 * of them moves past touch slop. From then on, each event with motion reports centroid, pan, zoom
 * and rotation to onGesture, and can consume changes that are dragging. onGestureStart and
 * onGestureEnd are each called once, before and after the loop.
 */
package obfuscated

import kotlin.math.abs

internal suspend fun PointerInputScope.detectTransformGesture(
    onGestureStart: ((PointerInputChange) -> Unit),
    panZoomLock: Boolean,
    onGesture: ((Offset, Offset, Float, Float, PointerInputChange, List<PointerInputChange>) -> Unit),
    consume: Boolean,
    onGestureEnd: ((PointerInputChange) -> Unit),
) {
    val touchSlop = viewConfiguration.touchSlop()
    var zoom = 1.0f
    var rotation = 0.0f
    var pan = 0L
    var pastTouchSlop = false
    var lockedToPanZoom = false

    var pointerInputChange = TapGestureHelpers.awaitPointerEvent(this, false, PointerEventPass.Main)
    onGestureStart.invoke(pointerInputChange)
    var id = pointerInputChange.id
    var currentEvent = dispatchScroll(PointerEventPass.Main)
    while (true) {
        val pointerInputChanges = currentEvent.pointers
        if (pointerInputChanges.any { it.isConsumed() }) break
        // The same pointer is followed while its id is still present in the event; otherwise the
        // first pointer is used, and its id is tracked from then on.
        pointerInputChange = pointerInputChanges.firstOrNull { PointerId.areEqual(it.id, id) }
            ?: pointerInputChanges.first()
        id = pointerInputChange.id
        val zoomChange = TransformGestureDetector.calculateZoom(currentEvent)
        val rotationChange = TransformGestureDetector.calculateRotation(currentEvent)
        val panChange = TransformGestureDetector.calculatePan(currentEvent)

        if (!pastTouchSlop) {
            zoom *= zoomChange
            rotation += rotationChange
            pan = Offset.plus(pan, panChange)

            val centroidSize = TransformGestureDetector.calculateCentroidSize(currentEvent, false)
            // These convert each change into a distance. For example, with zoom 1.1 and a centroid
            // size of 100, zoom motion is 10, and a 5 degree rotation at size 100 gives about 8.7
            // as arc length.
            val zoomMotion = abs(1 - zoom) * centroidSize
            val rotationMotion = abs(rotation * 3.1415927f * centroidSize / 180)
            val panMotion = Offset.getDistance(pan)

            if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                pastTouchSlop = true
                // With panZoomLock on, rotation is locked out only when rotation was not itself
                // the motion that passed the slop.
                lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
            }
        }

        if (pastTouchSlop) {
            val centroid = TransformGestureDetector.calculateCentroid(currentEvent, false)
            // When locked, rotation is reported as zero, while zoom and pan still pass through.
            val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
            if (effectiveRotation != 0f ||
                zoomChange != 1f ||
                !Offset.areEqual(panChange, 0x0L)
            ) {
                onGesture.invoke(Offset(centroid), Offset(panChange), zoomChange, effectiveRotation, pointerInputChange, pointerInputChanges)
            }
            if (consume) {
                for (change in pointerInputChanges) {
                    if (GestureStateKt.isDragging(change)) {
                        change.consume()
                    }
                }
            }
        }
        if (pointerInputChanges.none { it.pressed }) {
            break
        }
        currentEvent = dispatchScroll(PointerEventPass.Main)
    }
    onGestureEnd.invoke(pointerInputChange)
}
