/*
 * Composable content that takes a packed size and a float. It builds a vertical drag modifier
 * around a DragOffsetLambda, which captures the size's height in a mutable FloatBox.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Retained
internal class RangeSliderDragContent : @Composable (SizeUtils, Float) -> Unit {
    @Composable
    override operator fun invoke(sizeUtils: SizeUtils, value: Float) {
        val offset = Refs.FloatBox()
        // Subtracting 0.0f leaves the height unchanged, so a height of 48 stores 48.
        offset.element = SizeUtils.height(sizeUtils.packedValue) - 0.0f
        androidx.compose.material.j.c(
            androidx.compose.material.j.f(
                Modifier,
                null,
                DragOffsetLambda(
                    offset,
                    0,
                )
            ),
            null,
            DragOrientation.Vertical,
            false,
            false,
            56,
        )
        throw NullPointerException()
    }
}
