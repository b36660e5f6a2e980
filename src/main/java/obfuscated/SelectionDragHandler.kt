/*
 * Handles one pointer hit on an area whose size is given by length. It accepts the hit only when x
 * lies in a band around the centre line, widened by selectionRadius on both sides. The band's
 * half-width equals the distance of y from the nearer of the top and bottom edges. The result is
 * stored in isTouched; an accepted hit is reported to onChange as clamped fractions with y
 * inverted. The event is consumed in every case.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class SelectionDragHandler(
    val length: Float,
    val selectionRadius: Float,
    val onChange: Function2<Float, Float, Unit>,
    val isTouched: StateCell<Boolean>
) : Lambda<Unit>(1), Function1<PointerEventHit, Unit> {

    override fun invoke(it: PointerEventHit) {
        val position = it.position
        val x = NoopBudget.getX(position)
        val y = NoopBudget.getY(position)
        val total = length
        DragHandleDefaults.DEFAULT_FLAGS
        val half = total / 2
        val range: ClosedComparableRange<Float>
        // With length 100 and y 20 the range is 30..70; with y 80, rest is 20 and the range is
        // again 30..70, so the band is narrowest at the edges and widest at the middle.
        if (y <= half) {
            range = CoercionUtils.rangeOf(half - y, half + y)
        } else {
            val rest = total - y
            range = CoercionUtils.rangeOf(half - rest, half + rest)
        }
        val start = (range.getStart() as Number).toFloat() - selectionRadius
        val end = (range.getEndInclusive() as Number).toFloat() + selectionRadius

        isTouched.value = start <= x && x <= end

        if (isTouched.value) {
            val fractionX = CoercionUtils.coerce(x / length, 0.0f, 1.0f)
            val fractionY = CoercionUtils.coerce(y / length, 0.0f, 1.0f)
            // The vertical fraction is reported as 1 - fractionY, so y 0 gives 1 and y equal to
            // length gives 0.
            onChange.invoke(fractionX, 1 - fractionY)
        }

        it.consume()
    }
}
