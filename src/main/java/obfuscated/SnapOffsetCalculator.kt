/*
 * Computes snap distances for a list layout, reading layout data from state on every call.
 * computeFlingOffset converts a fling's travel into whole item steps. computeSnapOffset finds the
 * nearest item boundaries behind and ahead and lets offsetProvider choose between them.
 */
package obfuscated

import kotlin.math.abs
import kotlin.math.sign

class SnapOffsetCalculator(
    private val state: LayoutState,
    private val offsetProvider: Function3<Float, Float, Float, Float>,
    private val snapPositionCalculator: TextCombiner
) : SnapOffsetProvider {

    override fun computeFlingOffset(f: Float, f1: Float): Float {
        val a = state
        val o = a.o()
        val i = (a.p.value as LazyListMeasuredItem).spacing + o
        // A zero step would divide by zero below.
        if (i == 0) {
            return 0.0f
        }
        val i1 = if (f < 0.0f) a.e + 1 else a.e
        val i2 = (f1 / i).toInt() + i1
        val n = a.n()
        var i3 = 0
        val c = i2.coerceIn(0, n)
        a.o()
        val c1 = (a.p.value as LazyListMeasuredItem).spacing
        // Example: step 100, a.e 3, positive f, f1 250 gives target 5. If combine returns 5, the
        // result is |2·100| − 100 = 100. A negative result is clamped to 0.
        val i4 = abs((snapPositionCalculator.combine(i1, c).coerceIn(0, a.n()) - i1) * i) - i
        if (i4 >= 0) {
            i3 = i4
        }
        if (i3 == 0) {
            return i3.toFloat()
        }
        return sign(f) * i3
    }

    override fun computeSnapOffset(f: Float): Float {
        val a = state
        val p = a.m().s()
        val list = a.m().q()
        val list1 = list
        val size = list.size
        var f1 = Float.NEGATIVE_INFINITY
        var f2 = Float.POSITIVE_INFINITY
        for (i in 0 until size) {
            val h = list1[i] as IndexedItem
            val i1 = a.m()
            // The packed size keeps the low 32 bits for vertical lists and the high 32 bits
            // otherwise.
            val i2 = (if (i1.orientation == Orientation.Vertical) i1.a() and 0xffffffffL else i1.a() shr 32).toInt()
            val d = a.m().d()
            val b = a.m().b()
            val o = a.m().o()
            val f3 = h.a().toFloat() - p.a(i2, o, d, b, h.index, a.n())
            if (f3 <= 0.0f && f3 > f1) {
                f1 = f3
            }
            if (f3 >= 0.0f && f3 < f2) {
                f2 = f3
            }
        }
        // A missing side copies the other. With no items, both become positive infinity, and the
        // infinity check at the end returns 0.
        if (f1 == Float.NEGATIVE_INFINITY) {
            f1 = f2
        }
        if (f2 == Float.POSITIVE_INFINITY) {
            f2 = f1
        }
        if (!a.d()) {
            if (SnapHelper.canSnap(a, f)) {
                f1 = 0.0f
                f2 = 0.0f
            } else {
                f2 = 0.0f
            }
        }
        if (!a.c()) {
            val b = SnapHelper.canSnap(a, f)
            f1 = 0.0f
            if (!b) {
                f2 = 0.0f
            }
        }
        val f3: Float = f1
        val f4: Float = f2
        val k = Pair(f3, f4)
        val floatValue = (k.first as Number).toFloat()
        val floatValue1 = (k.second as Number).toFloat()
        val floatValue2 = offsetProvider(f, floatValue, floatValue1)
        // Any result other than either bound or zero is reported, but still returned.
        if (floatValue2 != floatValue && floatValue2 != floatValue1 && floatValue2 != 0.0f) {
            Failures.report("Final Snapping Offset Should Be one of $floatValue, $floatValue1 or 0.0")
        }
        return if (floatValue2 == Float.POSITIVE_INFINITY || floatValue2 == Float.NEGATIVE_INFINITY) {
            0.0f
        } else {
            floatValue2
        }
    }
}
