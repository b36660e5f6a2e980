/*
 * Builds a default LazyListMeasuredItems value once, when the object is first used. It has zero
 * offsets and counts, empty arrays and lists, and a measure result that places nothing. Every
 * reader of defaultState gets that same instance.
 */
package obfuscated

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object DefaultStyles {
    @JvmField
    val defaultState: LazyListMeasuredItems

    init {
        // One empty array is shared by every position and size argument.
        val empty = IntArray(0)
        // A zero-by-zero result whose placeChildren does nothing, so laying it out has no visible
        // effect.
        val measureResult = object : LayoutMeasureResult {
            override val width: Int
                get() = 0

            override val height: Int
                get() = 0

            override val alignmentLines = MapFactory.newMap()

            override fun placeChildren() {}
        }
        defaultState = LazyListMeasuredItems(
            empty, empty, 0.0f,
            measureResult, 0.0f, false, false, false,
            ItemSlots(
                empty, empty
            ),
            SpanProvider(IntervalList()), VectorFactory.unit(), 0,
            emptyList(),
            0L,
            0, 0, 0, 0, 0,
            CoroutineScope(EmptyCoroutineContext)
        )
    }
}
