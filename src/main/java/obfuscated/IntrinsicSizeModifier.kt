package obfuscated

import androidx.compose.runtime.mutableStateOf

/**
 * Measurer whose sizes and visibility are held in snapshot state and
 * updated from a [LayoutScope]. Instances are equal when their slot index is equal.
 */
@GeneratedMarker
@StateHolder
class IntrinsicSizeModifier(
    val slotIndex: Int,
    val label: String,
) : LayoutMeasurer {

    /**
     * Snapshot state, so composables reading size recompose when updateFromScope writes a new
     * value.
     */
    val sizeState = mutableStateOf(SlotSize.INITIAL)
    val visibleState = mutableStateOf(true)

    val size: SlotSize
        get() = sizeState.value

    /**
     * Updates the stored size and visibility. Skipped when [typeMask] is
     * non-zero and does not contain [slotIndex].
     */
    fun updateFromScope(scope: LayoutScope, typeMask: Int) {
        // A zero mask updates every slot; otherwise the slot index is tested as a bit, e.g. mask 6
        // with slot 2 passes, slot 1 returns early.
        if (typeMask != 0 && (typeMask and slotIndex) == 0) {
            return
        }
        // Size is written before visibility, so readers may briefly see the new size with the old
        // visibility.
        sizeState.value = scope.sizeOf(slotIndex)
        visibleState.value = scope.isVisible(slotIndex)
    }

    override fun measure(density: PixelDensity, layoutDirection: LayoutOrientation): Int {
        return size.measuredSize
    }

    override fun minIntrinsicWidth(density: PixelDensity): Int {
        return size.minIntrinsicWidth
    }

    override fun maxIntrinsicWidth(density: PixelDensity): Int {
        return size.maxIntrinsicWidth
    }

    override fun layout(density: PixelDensity, layoutDirection: LayoutOrientation): Int {
        return size.layoutSize
    }

    /**
     * Equality ignores label and current size, so two measurers for one slot count as the same
     * key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntrinsicSizeModifier) return false
        return slotIndex == other.slotIndex
    }

    /**
     * Kept consistent with equals: hash is the slot index alone.
     */
    override fun hashCode(): Int = slotIndex

    /**
     * Order is measured, min width, layout, max width, not the order of the properties above.
     */
    override fun toString(): String =
        "$label(${size.measuredSize}, ${size.minIntrinsicWidth}, ${size.layoutSize}, ${size.maxIntrinsicWidth})"
}
