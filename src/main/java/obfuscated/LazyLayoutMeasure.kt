/*
 * Extends SlotTable with three nullable getters, one returning the lazy list state.
 */
package obfuscated

import androidx.compose.foundation.lazy.LazyListState

interface LazyLayoutMeasure : SlotTable {
    fun getLayoutConfig(): IndexLocator?
    fun getDensityState(): IntArrayList2?
    fun getLazyListState(): LazyListState?
}
