package obfuscated

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection

/**
 * The TextFieldHandleState that contains the position information of a selection handle.
 *
 * @param visible whether the handle should be visible.
 * @param position the position of the handle anchor point.
 * @param lineHeight the selected text line height.
 * @param direction the layout direction.
 * @param handlesCrossed whether the selection handles are crossed.
 */
internal class TextFieldHandleState(
    val visible: Boolean,
    val position: Offset,
    val lineHeight: Float,
    val direction: LayoutDirection,
    val handlesCrossed: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldHandleState) return false

        if (visible != other.visible) return false
        if (position != other.position) return false
        // Uses compareTo rather than == so NaN heights compare equal to each other, matching
        // Float.hashCode below.
        if (lineHeight.compareTo(other.lineHeight) != 0) return false
        if (direction != other.direction) return false
        if (handlesCrossed != other.handlesCrossed) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so equal states always hash equally.
        var result = java.lang.Boolean.hashCode(visible)
        result = 31 * result + position.hashCode()
        result = 31 * result + java.lang.Float.hashCode(lineHeight)
        result = 31 * result + direction.hashCode()
        result = 31 * result + java.lang.Boolean.hashCode(handlesCrossed)
        return result
    }

    override fun toString(): String = "TextFieldHandleState(visible=$visible, " +
        "position=$position, " +
        "lineHeight=$lineHeight, " +
        "direction=$direction, " +
        "handlesCrossed=$handlesCrossed)"

    companion object {
        /**
         * Shared hidden state: an unspecified position and zero line height, used when no handle
         * should show.
         */
        val Unspecified =
            TextFieldHandleState(
                visible = false,
                position = Offset.Unspecified,
                lineHeight = 0f,
                direction = LayoutDirection.Ltr,
                handlesCrossed = false,
            )
    }
}
