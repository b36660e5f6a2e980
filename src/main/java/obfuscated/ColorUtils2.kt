/*
 * isEmptyColor returns true for null, and for a ModeColorFilter whose mode equals c.a.f or c.a.d;
 * every other value yields false.
 */
package obfuscated

object ColorUtils2 {
    val empty = EmptyValue

    fun isEmptyColor(color: androidx.compose.ui.graphics.d?): Boolean {
        return when (color) {
            is ModeColorFilter -> {
                val colorSpace = color.mode
                colorSpace == androidx.compose.ui.graphics.c.a.f || colorSpace == androidx.compose.ui.graphics.c.a.d
            }
            null -> true
            else -> false
        }
    }
}
