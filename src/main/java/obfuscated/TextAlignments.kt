/*
 * Finds the ALIGN_LEFT and ALIGN_RIGHT Layout.Alignment entries by name at runtime, keeping
 * ALIGN_NORMAL when a name is absent.
 */
package obfuscated

import android.text.Layout

@ClassMarker
object TextAlignments {
    @JvmField
    val LEFT = Layout.Alignment.entries
        .fold(Layout.Alignment.ALIGN_NORMAL) { left, right ->
            if (right.name == "ALIGN_LEFT") right else left
        }

    /**
     * Here the accumulator is named right and each entry left; the result is still the entry named
     * ALIGN_RIGHT or ALIGN_NORMAL.
     */
    @JvmField
    val RIGHT = Layout.Alignment.entries
        .fold(Layout.Alignment.ALIGN_NORMAL) { right, left ->
            if (left.name == "ALIGN_RIGHT") left else right
        }
}
