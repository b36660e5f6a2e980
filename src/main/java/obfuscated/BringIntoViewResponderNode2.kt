/*
 * Tracks bring-into-view requests for one scroll axis and computes how far that axis must scroll
 * to show a target rectangle. Sizes and deltas are packed Longs, with the horizontal value in the
 * high 32 bits and the vertical one in the low 32 bits; orientation ordinal 0 uses the low half
 * and ordinal 1 the high half. onOffsetChanged keeps size current. computeScrollDistance reads
 * size, requests and useFallbackRect to choose a target, which the spec turns into a distance.
 */
package obfuscated

import androidx.compose.ui.Modifier
import kotlin.math.abs

@GeneratedMarker
@DataClassAnnotation
class BringIntoViewResponderNode2(
    @JvmField var orientation: ScrollOrientation,
    @JvmField val spec: ScrollingState,
    @JvmField var isReverse: Boolean,
    @JvmField var animationSpec: VisibilitySpec?
) : Modifier.d(), BringIntoViewHandler, LocalsAwareNode, RemeasureAwareNode {
    @JvmField var coordinates: LayoutPlacement? = null
    @JvmField val requests: RequestQueue = RequestQueue()
    /**
     * Viewport size set by onOffsetChanged; while it is zero, computeScrollDistance returns 0.
     */
    @JvmField var size: Long = 0L
    /**
     * Lets computeScrollDistance fall back to the coordinates' rectangle, and makes
     * onOffsetChanged skip its visibility check.
     */
    @JvmField var useFallbackRect: Boolean = false
    @JvmField var isAnimationRunning: Boolean = false
    @JvmField var isTargetSet: Boolean = false

    /**
     * Allows half a pixel on each packed component: a delta of x 0 and y 0.3 counts as visible,
     * but y 0.6 does not.
     */
    fun isFullyVisible(viewportSize: Long, bounds: Bounds): Boolean {
        val delta = computeScrollDelta(viewportSize, bounds)
        if (abs(Float.fromBits((delta shr 32).toInt())) <= 0.5f &&
            abs(Float.fromBits((delta and 0xFFFFFFFFL).toInt())) <= 0.5f) {
            return true
        }
        return false
    }

    /**
     * Gives the stored coordinates' bounds relative to this node's coordinates, only while n is
     * true and those coordinates are attached; otherwise null.
     */
    fun findBringIntoViewRect(): Bounds? {
        if (n) {
            val layout = NodeLayouts.requireCoordinates(this)
            var placement = this.coordinates
            if (placement != null) {
                if (!placement.isAttached()) {
                    placement = null
                }
                if (placement != null) {
                    return layout.localBoundsOf(placement, false)
                }
            }
        }
        return null
    }

    // Offset along the scroll axis, packed with x in the high and y in the low 32 bits
    fun computeScrollDelta(viewportSize: Long, bounds: Bounds): Long {
        val containerSize = SizeConversions.toSize(viewportSize)
        return when (this.orientation.ordinal) {
            // Ordinal 0: for bounds with top 10, bottom 50 and a container height of 100, the spec
            // gets distance(10, 40, 100), stored in the low half with x set to 0.
            0 -> {
                // The node's own animationSpec wins; the composition local is read only when it is
                // null.
                val visibilitySpec = this.animationSpec ?: LocalReads.currentValue(
                    this,
                    VisibilitySpecLocal.local
                ) as VisibilitySpec
                val bottom = bounds.bottom
                val top = bounds.top
                val distance = visibilitySpec.distance(
                    top,
                    bottom - top,
                    Float.fromBits((containerSize and 0xFFFFFFFFL).toInt())
                )
                (0.0f.toRawBits().toLong() shl 32) or (distance.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            // Ordinal 1 mirrors this with left, width and container width, and stores the result
            // in the high half.
            1 -> {
                val visibilitySpec = this.animationSpec ?: LocalReads.currentValue(
                    this,
                    VisibilitySpecLocal.local
                ) as VisibilitySpec
                val right = bounds.right
                val left = bounds.left
                val distance = visibilitySpec.distance(
                    left,
                    right - left,
                    Float.fromBits((containerSize shr 32).toInt())
                )
                (distance.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            else -> {
                throw UnknownEnumException()
            }
        }
    }

    fun launchAnimation() {
        var visibilitySpec = this.animationSpec
        if (visibilitySpec == null) {
            visibilitySpec = LocalReads.currentValue(this, VisibilitySpecLocal.local) as VisibilitySpec
        }
        // Starting while a previous animation runs goes to Errors.illegalState before anything is
        // launched.
        if (isAnimationRunning) {
            Errors.illegalState("launchAnimation called when previous animation was running")
        }
        // The spec is resolved once more before the default animation is read
        this.animationSpec ?: LocalReads.currentValue(this, VisibilitySpecLocal.local) as VisibilitySpec
        // The animator is built from the default scroll animation and handed to
        // LaunchAnimationBlock together with the spec resolved first.
        val animation = SpecAnimator(VisibilitySpec.DefaultValues.scrollAnimation)
        Coroutines.launch(n2(), null, LaunchMode.UNDISPATCHED, LaunchAnimationBlock(this, animation, visibilitySpec, null), 1)
    }

    /**
     * Compares only the axis component of the old and new sizes, read as integers from the packed
     * halves.
     */
    override fun onOffsetChanged(newSize: Long) {
        val previousSize = this.size
        this.size = newSize
        val comparison = when (this.orientation.ordinal) {
            0 -> (newSize and 0xFFFFFFFFL).toInt().compareTo((previousSize and 0xFFFFFFFFL).toInt())
            1 -> (newSize shr 32).toInt().compareTo((previousSize shr 32).toInt())
            else -> throw UnknownEnumException()
        }

        // Only a shrink with no animation running and no fallback is checked: a height falling
        // from 800 to 600 compares negative, and isTargetSet is set if the rectangle was fully
        // visible at 800.
        if (comparison < 0 && !isAnimationRunning && !useFallbackRect) {
            val bounds = findBringIntoViewRect()
            if (bounds != null && isFullyVisible(previousSize, bounds)) {
                this.isTargetSet = true
            }
        }
    }

    companion object {
        @JvmStatic
        fun computeScrollDistance(node: BringIntoViewResponderNode2, spec: VisibilitySpec): Float {
            val viewportSize = node.size
            if (!PackedSize.sameAs(viewportSize, 0L)) {
                val vector = node.requests.items
                var i = vector.size - 1
                val content = vector.content
                val length = content.size
                var fallback: Bounds? = null
                var target: Bounds?
                if (i < length) {
                    target = null
                    while (i >= 0) {
                        val bounds = (content[i] as Request).currentBounds.invoke()
                        if (bounds != null) {
                            val boundsSize = bounds.size()
                            val containerSize = SizeConversions.toSize(node.size)
                            val compare = when (node.orientation.ordinal) {
                                0 -> Float.fromBits((boundsSize and 0xFFFFFFFFL).toInt())
                                    .compareTo(Float.fromBits((containerSize and 0xFFFFFFFFL).toInt()))
                                1 -> Float.fromBits((boundsSize shr 32).toInt())
                                    .compareTo(Float.fromBits((containerSize shr 32).toInt()))
                                else -> throw UnknownEnumException()
                            }
                            if (compare > 0) {
                                if (target == null) {
                                    target = bounds
                                }
                                break
                            }
                            target = bounds
                        }
                        i--
                    }
                } else {
                    target = null
                }

                // Without a request target, the coordinates' rectangle is used only when
                // useFallbackRect is set; otherwise the distance is 0.
                if (target == null) {
                    if (node.useFallbackRect) {
                        fallback = node.findBringIntoViewRect()
                    }
                    if (fallback == null) {
                        return 0.0f
                    }
                    target = fallback
                }

                val containerSize = SizeConversions.toSize(node.size)
                return when (node.orientation.ordinal) {
                    0 -> {
                        val bottom = target.bottom
                        val top = target.top
                        spec.distance(top, bottom - top, Float.fromBits((containerSize and 0xFFFFFFFFL).toInt()))
                    }
                    1 -> {
                        val right = target.right
                        val left = target.left
                        spec.distance(left, right - left, Float.fromBits((containerSize shr 32).toInt()))
                    }
                    else -> throw UnknownEnumException()
                }
            } else {
                return 0.0f
            }
        }
    }

    override fun o2(): Boolean = false

    @GeneratedMarker
    @DataClassAnnotation
    class Request(
        @JvmField val currentBounds: () -> Bounds?,
        @JvmField val continuation: CancellableHandle<Unit>
    ) {
        override fun toString(): String {
            val handle = continuation
            val taskName = handle.context.get(TaskName.KEY) as TaskName?
            val hash = hashCode().toString(16)
            return "Request@" + hash + "(currentBounds()=" + currentBounds.invoke() + ", continuation=" + handle + ")"
        }
    }
}
