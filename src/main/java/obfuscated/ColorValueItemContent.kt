package obfuscated

import androidx.compose.runtime.Composer

/**
 * Re-runs the color value item with the values it was last composed with.
 */
internal class ColorValueItemContent(
        private val index: Int,
        private val color: Long,
        private val value: Float,
        private val onRemoveClick: (Int) -> Unit,
        private val onValueChange: (ValuePair<Float, ColorValue>) -> Unit,
        private val changed: Int
    ) : (Composer, Int) -> Unit {
        /**
         * The second argument is ignored; the captured changed flags are reused with bit 0 set to
         * force recomposition.
         */
        override fun invoke(composer: Composer, ignored: Int) {
            IndexedItemUtils.colorValueItem(index, color, value, onRemoveClick, onValueChange, composer, changed or 1)
        }
    }
