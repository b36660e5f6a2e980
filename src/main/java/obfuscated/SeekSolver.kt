package obfuscated

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

@ClassMarker
object SeekSolver {
    // Largest distance, in dp, animated in one pass
    const val MAX_DISTANCE = 2500f

    // Distance, in dp, handed to every animation pass
    const val MID_DISTANCE = 1500f

    // Smallest distance, in dp, animated in one pass
    const val STEP_SIZE = 50f

    /**
     * Animates [sl] towards the item at [index] in passes of at most [MAX_DISTANCE]. Once the item
     * is found in the loaded range, the rest of the distance is animated and the list snaps to
     * [index] and [offset].
     *
     * @param sl the list & its state
     * @param index  The index of the item to seek to.
     * @param offset The offset within the item to seek to in pixels.
     * @param density Density of screen
     */
    suspend fun seekToOffset(
        sl: ReorderableList,
        index: Int,
        offset: Int,
        scrollOffset: Int,
        density: DensityScale,
    ) {
        // A negative index stops here, before any distance is computed or any animation starts.
        if (index < 0) {
            throwIllegalArgument("Index should be non-negative")
        }
        try {
            val maxDistance = density.toPx(MAX_DISTANCE)
            val midDistance = density.toPx(MID_DISTANCE)
            val stepSize = density.toPx(STEP_SIZE)
            val keepGoing = Ref.BooleanRef()
            keepGoing.element = true
            val animationState = Ref.ObjectRef<ScrollAnimationState>()
            animationState.element = animationStateOf(0f)
            // When the item is already visible, the loop is skipped and the catch block does the
            // whole scroll and the snap.
            if (isInRange(sl, index)) {
                val distance = sl.calculateDistanceTo(index)
                throw ItemFoundException(distance, animationState.element)
            }
            // The direction is fixed once; no later pass reverses it, even if the item is
            // overshot.
            val forward = index > sl.firstVisibleItemIndex()
            val loops = Ref.IntRef()
            loops.element = 1

            // With zero items no pass runs. If the loop ends without ItemFoundException,
            // snapToItem is never reached.
            while (keepGoing.element && sl.itemCount() > 0) {
                val expectedDistance = sl.calculateDistanceTo(index) + offset
                // A remaining distance under maxDistance is animated in full but never below
                // stepSize; larger ones move maxDistance per pass. The sign comes from forward,
                // not from the distance.
                val target = if (abs(expectedDistance) < maxDistance) {
                    val distance = max(abs(expectedDistance.toFloat()), stepSize)
                    if (forward) distance else -distance
                } else {
                    if (forward) maxDistance else -maxDistance
                }

                // Each pass animates from 0 on a copy of the last state; it runs sequentially
                // while that state still reports velocity.
                animationState.element = animationState.element.copyState(0f)
                val previousValue = Ref.FloatRef()
                val state = animationState.element
                state.animateStateTo(
                    target,
                    sequentialAnimation = state.velocity().toFloat() != 0f,
                    block = ScrollStepHandler(
                        sl, index, target, previousValue, keepGoing, forward,
                        midDistance, loops, scrollOffset, offset, animationState
                    )
                )
                // loops starts at 1 and is shared with ScrollStepHandler, which sees the pass
                // count.
                loops.element++
            }
        } catch (found: ItemFoundException) {
            // The final pass starts from the found animation's state, then the snap fixes the
            // exact index and offset wherever the animation stopped.
            val state = found.previousAnimation().copyState(0f)
            val target = (found.itemOffset() + offset).toFloat()
            val previousValue = Ref.FloatRef()
            state.animateStateTo(
                target,
                sequentialAnimation = state.velocity().toFloat() != 0f,
                block = ScrollByDeltaStep(target, previousValue, sl, 2)
            )
            sl.snapToItem(index, offset)
        }
    }

    /**
     * @param forward direction of indices
     * @param index item index
     * @param offset offset within the item
     *
     * @return true if the first visible item is already past the given index and offset in the
     * given direction.
     */
    fun isBeyond(forward: Boolean, sl: ReorderableList, index: Int, offset: Int): Boolean =
        if (forward)
            /**
             * Offsets are compared only when the first visible item is the target itself.
             */
            sl.firstVisibleItemIndex() > index ||
                sl.firstVisibleItemIndex() == index && sl.firstVisibleItemScrollOffset() > offset
        else
            sl.firstVisibleItemIndex() < index ||
                sl.firstVisibleItemIndex() == index && sl.firstVisibleItemScrollOffset() < offset

    /**
     * @return true if the given index lies between the first and the last visible item index.
     */
    fun isInRange(sl: ReorderableList, index: Int): Boolean {
        val firstIndex = sl.firstVisibleItemIndex()
        // Both ends are inclusive.
        return index <= sl.lastVisibleItemIndex() && firstIndex <= index
    }
}
