/*
 * Nested-scroll handler that passes vertical scroll deltas to the route's anchors and reports
 * vertical fling velocities to onFling. Only user-input deltas are consumed; deltas from other
 * sources return 0L.
 */
package obfuscated

class NestedScrollFling(val route: Route, val onFling: (Float) -> Unit) : DefaultRangeOps {

    override suspend fun createEmptyRange(void: Long, finishReason: Long): LongResult {
        val yVelocity = LongResult.unpack(finishReason)
        onFling(yVelocity)
        return LongResult(finishReason)
    }

    override fun getZeroOffset(initialOffset: Int, source: Long): Long {
        val y = Offset.component2(source)
        // Only upward (negative y) user-input deltas are taken before the child scrolls, and the x
        // part of the result is always 0.
        return if ((y < 0.0f) && (initialOffset == ChangeSource.USER_INPUT)) {
            val yOffset = this.route.anchors.dispatchRawDelta(y)
            PackedSize.pack(0f, yOffset)
        } else {
            0L
        }
    }

    override fun getZeroDelta(initialOffset: Long, actualOffset: Long, reason: Int): Long {
        if (reason == ChangeSource.USER_INPUT) {
            val y = Offset.component2(actualOffset)
            val yOffset = this.route.anchors.dispatchRawDelta(y)
            return PackedSize.pack(0f, yOffset)
        }
        return 0L
    }

    override suspend fun createEmptyValue(initialVelocity: Long): LongResult {
        val yVelocity = LongResult.unpack(initialVelocity)
        val offset = this.route.anchors.requireOffset()
        val minAnchor = this.route.anchors.anchors.minAnchor()
        // An upward fling is reported only while the offset is greater than the smallest anchor;
        // otherwise zero velocity is returned.
        return if (yVelocity < 0.0f && offset > minAnchor) {
            onFling(yVelocity)
            LongResult(initialVelocity)
        } else {
            LongResult(0L)
        }
    }
}
