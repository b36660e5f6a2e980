/*
 * Holds three Long color constants, each computed once by DurationUnits.of from a literal.
 */
package obfuscated

object ThemeColors {
    @JvmField
    val ColorPrimary: Long = DurationUnits.of(4293980400L)

    @JvmField
    val ColorSecondary: Long = DurationUnits.of(4282948847L)

    @JvmField
    val ColorTertiary: Long = DurationUnits.of(4291611852L)
}
