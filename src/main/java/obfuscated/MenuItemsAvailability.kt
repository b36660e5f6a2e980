/*
 * Wraps an Int of availability bits. fromFlags packs five booleans into bits 1, 2, 4, 8 and 16, so
 * fix plus highlight gives 9.
 */
package obfuscated

@ApiMarkerAnnotation2
@JvmInline
value class MenuItemsAvailability(val value: Int) {

    companion object {
        fun fromFlags(
            fix: Boolean,
            layout: Boolean,
            behavior: Boolean,
            highlight: Boolean,
            interest: Boolean
        ): Int = (if (fix) 1 else 0) or
                (if (layout) 2 else 0) or
                (if (behavior) 4 else 0) or
                (if (highlight) 8 else 0) or
                (if (interest) 16 else 0)
    }
}
