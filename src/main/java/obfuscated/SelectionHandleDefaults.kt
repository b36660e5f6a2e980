package obfuscated

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

/** Default values in SelectionHandle. */
object SelectionHandleDefaults {
    /**
     * Size of the selection handle.
     */
    val HandleSize = 25.dp

    /**
     * Radius of the selection handle, equal to [HandleSize].
     */
    val HandleRadius = HandleSize

    /**
     * Semantics key for [SelectionHandleInfo].
     */
    val SelectionHandleInfoKey = SemanticsKey<SelectionHandleInfo>("SelectionHandleInfo")

    /**
     * Returns [position] with its y coordinate reduced by 1.
     */
    fun offsetAbove(position: Offset): Offset = Offset(position.x, position.y - 1f)
}
