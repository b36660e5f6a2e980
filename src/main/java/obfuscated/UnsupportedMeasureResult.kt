/*
 * LayoutResult whose size, alignment lines, rulers and placement all throw NullPointerException
 * when read or called.
 */
package obfuscated

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable

class UnsupportedMeasureResult : LayoutResult {

    override val height: Int
        get() = throw NullPointerException()

    override val width: Int
        get() = throw NullPointerException()

    override val alignmentLines: Map<AlignmentLine, Int>
        get() = throw NullPointerException()

    override fun placeChildren() {
        throw NullPointerException()
    }

    override val rulers: (Placeable.PlacementScope.() -> Unit)?
        get() = throw NullPointerException()

}
