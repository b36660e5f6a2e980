/*
 * Defines bit flags for inset sides and renders a flag value as text labels. Start, end, left and
 * right are built from the four low bits, while top and bottom use their own single bits, 16 and
 * 32. sidesToString checks each composite mask in a fixed order and joins the matching labels with
 * "+".
 */
package obfuscated

/** Flags naming the sides of the window insets. */
@ApiMarkerAnnotation2
public class WindowInsetsSides {
    public override fun equals(other: Any?): Boolean {
        if (other !is WindowInsetsSides) return false
        return true
    }
    public override fun hashCode(): Int {
        return (Integer.hashCode(0))
    }
    public override fun toString(): String {
        // This renders the value 0, which matches no mask, so the text is "WindowInsetsSides()".
        return sidesToString(0)
    }
    public companion object {
        @JvmStatic
        public fun appendLabel(label: String, builder: StringBuilder) {
            // A separator goes in only when a label is already present, so labels join as "A+B"
            // with no leading "+".
            if (builder.length > 0) builder.append('+')
            builder.append(label)
        }
        public const val flagEight: Int = 8
        public const val flagFour: Int = 4
        public const val flagTwo: Int = 2
        public const val flagOne: Int = 1
        /**
         * startSide is flagEight|flagOne (9) and endSide is flagFour|flagTwo (6); leftSide is
         * flagEight|flagTwo (10) and rightSide is flagFour|flagOne (5).
         */
        public const val startSide: Int = 9
        public const val endSide: Int = 6
        public const val topSide: Int = 16
        public const val bottomSide: Int = 32
        public const val leftSide: Int = 10
        public const val rightSide: Int = 5
        /**
         * 15 covers all four low bits; allSides is 16|32, which is topSide plus bottomSide only.
         */
        public const val horizontalMask: Int = 15
        public const val allSides: Int = 48
        @JvmStatic
        public fun sidesToString(value: Int): String {
            val builder: StringBuilder = StringBuilder().append("WindowInsetsSides(")
            val labels: StringBuilder = StringBuilder()
            // The label order follows these checks, not the bit order, so changing the order of
            // the lines changes the output.
            if (value and startSide == startSide) appendLabel("Start", labels)
            if (value and leftSide == leftSide) appendLabel("Left", labels)
            if (value and topSide == topSide) appendLabel("Top", labels)
            if (value and endSide == endSide) appendLabel("End", labels)
            if (value and rightSide == rightSide) appendLabel("Right", labels)
            if (value and bottomSide == bottomSide) appendLabel("Bottom", labels)
            val labelText: String = labels.toString()
            return builder.append(labelText).append(')').toString()
        }
    }
}
