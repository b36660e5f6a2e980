/*
 * Wraps an Int as a value class of text direction modes, with named constants and a readable
 * toString.
 */
package obfuscated

@kotlin.jvm.JvmInline
value class TextDirection(val value: Int) {
    override fun toString(): String {
        // Matches by value against the constants, so any other Int, such as TextDirection(0),
        // prints "Invalid".
        return when (this) {
            LTR -> "Ltr"
            RTL -> "Rtl"
            Content -> "Content"
            ContentOrLtr -> "ContentOrLtr"
            ContentOrRtl -> "ContentOrRtl"
            Unspecified -> "Unspecified"
            else -> "Invalid"
        }
    }

    companion object {
        val LTR = TextDirection(1)
        val RTL = TextDirection(2)
        val Content = TextDirection(3)
        val ContentOrLtr = TextDirection(4)
        val ContentOrRtl = TextDirection(5)
        /**
         * Int.MIN_VALUE marks Unspecified, which keeps it apart from the codes 1 to 5 used by the
         * other constants.
         */
        val Unspecified = TextDirection(Int.MIN_VALUE)
    }
}
