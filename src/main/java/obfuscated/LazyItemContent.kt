package obfuscated

import androidx.compose.runtime.Composer

internal class LazyItemContent(
    val owner: LazyItemProvider, val index: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Emit the item only when the composer asks for it, otherwise skip the group
        if (p1.F(p2 and 1, (p2 and 3) != 2)) {
            val itemsRange = (owner.intervalContent as IntervalContent).intervals.get(index)
            // itemIndex is relative to the interval that holds index: index 7 in an interval
            // starting at 5 gives 2.
            val itemIndex = index - itemsRange.startIndex
            (itemsRange.value as KeyedItem).content.invoke(owner.itemScope, itemIndex, p1, 0)
        } else {
            p1.y()
        }
    }
}
