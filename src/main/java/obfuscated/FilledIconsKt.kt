/*
 * Builds the filled drop-down arrow vector icon on first read and caches it in a file-level field
 * for every later read.
 */
package obfuscated

private var arrowDropDownIcon: VectorIcon? = null

val getArrowDropDown: VectorIcon
    get() {
        if (arrowDropDownIcon != null) return arrowDropDownIcon!!

        val b = VectorIcon.Builder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)

        val subPath1 = PathBuilder()
        subPath1.apply {
            // Draws a down-pointing triangle from (7,10) to (12,15) to (17,10), then closes it
            // back to the start.
            moveTo(7f, 10f)
            lineToRelative(5f, 5f)
            lineToRelative(5f, -5f)
            closePath()
        }

        val fill = SolidColorBrush(ColorSpace.Default)
        val cap = StrokeCap.Default

        VectorIcon.Builder.addPath(b, subPath1.commands, fill, cap)

        val built = b.build()
        arrowDropDownIcon = built
        return built
    }
