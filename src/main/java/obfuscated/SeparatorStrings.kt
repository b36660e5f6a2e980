/*
 * Holds constant separator strings: a ten-character bar and that bar on two lines.
 */
package obfuscated

class SeparatorStrings {
    companion object {
        @JvmField
        val bar = "H".repeat(10)

        @JvmField
        val doubleBar = "$bar\n$bar"
    }
}
