/*
 * Adapts the ao4 state to ReorderableList and delegates the FloatVector4Rows members to density.
 * Counts are read from the value held in state.d, and moves go to state.g. getItemOffset returns
 * the exact offset for an index found in that value's g() list and otherwise estimates it from the
 * average entry size.
 */
package obfuscated

@GeneratedMarker
class LazyListMeasureAdapter(
    val density: FloatVector4Rows,
    val state: ao4,
) : ReorderableList,
    FloatVector4Rows by density {
    override val itemCount: Int
        get() = state.d.value.c()

    override val spanCount: Int
        get() = state.c.e.e()

    override fun moveItem(
        from: Int,
        to: Int,
    ) {
        state.g(from, to)
    }

    override fun getHeaderCount(): Int {
        // Returns 0 when FX0.M gives null.
        val h = (FX0.M(state.d.value.g()) as sn4?)?.index ?: return 0
        return h
    }

    override fun getColumnCount(): Int {
        return state.c.c.e()
    }

    override fun getItemOffset(index: Int): Int {
        val layoutInfo = state.d.value
        if (layoutInfo.g().isEmpty()) {
            return 0
        }
        val itemInfo = layoutInfo.g().firstOrNull {
            it.index == index
        }
        return if (itemInfo == null) {
            // Item not visible: estimate its offset from the average line size
            val items = layoutInfo.g()
            val mainAxisSizeWithoutPadding = if (items.isEmpty()) {
                0
            } else {
                // Each packed Long from a() holds two 32-bit halves: Vertical takes the low half,
                // any other orientation the high half. For example, sizes 100 and 120 sum to 220.
                val sum = items.sumOf { item ->
                    if (layoutInfo.orientation == DC5.Vertical) {
                        (item.a() and 0xffffffffL).toInt()
                    } else {
                        (item.a() shr 32).toInt()
                    }
                }
                // Integer division truncates. For example, a sum of 220 over 2 entries plus an e()
                // of 8 gives 118.
                sum / items.size + layoutInfo.e()
            }
            val lines = (state.d.value as Ln4).i.a.size
            // Throws ArithmeticException when i.a is empty.
            val lineCount = index / lines
            // For index 10, 2 lines, getColumnCount 4 and size 118, the estimate is (5 - 2) * 118
            // - spanCount = 354 - spanCount.
            val itemsPerLine = state.c.c.e() / lines
            (lineCount - itemsPerLine) *
                mainAxisSizeWithoutPadding - state.c.e.e()
        } else {
            if (layoutInfo.orientation == DC5.Vertical) {
                (itemInfo.d() and 0xffffffffL).toInt()
            } else {
                (itemInfo.d() shr 32).toInt()
            }
        }
    }
}
