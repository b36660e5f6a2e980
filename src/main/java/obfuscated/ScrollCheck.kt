/*
 * Reports whether the interval currently held in intervalRef has more content at index, reading
 * the ref anew on each check.
 */
package obfuscated

import kotlin.jvm.internal.Ref

class ScrollCheck(
    @JvmField val modifier: LazyListBeyondBoundsModifier,
    @JvmField val intervalRef: Ref.ObjectRef<Interval>,
    @JvmField val index: Int
) : BoundsLayout.Scope {
    override fun check(): Boolean {
        return with(modifier) {
            val currentInterval = intervalRef.element
            currentInterval.hasMoreContent(index)
        }
    }
}
