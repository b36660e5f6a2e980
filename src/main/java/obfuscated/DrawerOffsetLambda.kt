/*
 * Computes the drawer's horizontal pixel offset. It uses the rounded anchored drag offset when
 * that offset is known. Otherwise it uses 0 when the drawer is open, or minus the drawer width in
 * pixels when it is closed. The vertical part is always zero.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt

/**
 * Lambda used for the offset of the drawer.
 */
internal class DrawerOffsetLambda(private val drawerState: DrawerState2) : Function1<Density, DurationHolder> {
    override fun invoke(density: Density): DurationHolder {
        val anchoredDrawerOffset =
            (drawerState.anchoredDraggableState.offsetState as MutableFloatState).currentValue()
        val drawerOffsetPx =
            with(density) {
                when {
                    // NaN means the draggable state has no offset yet. For example, an offset of
                    // -312.6 rounds to -313.
                    !anchoredDrawerOffset.isNaN() -> {
                        anchoredDrawerOffset.roundToInt()
                    }
                    drawerState.isOpen() -> {
                        0
                    }
                    else -> {
                        -roundToPx(DrawerPadding.drawerWidth)
                    }
                }
            }
        val drawerOffset = OffsetPacking.pack(drawerOffsetPx, 0)
        return DurationHolder(drawerOffset)
    }
}
