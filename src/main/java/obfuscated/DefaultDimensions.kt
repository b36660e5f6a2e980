/*
 * Holds eight Long values, each read from ColorPalette3.palette when an instance is created.
 * Several share one entry: pureWhite and teal are each used twice.
 */
package obfuscated

@DataClassAnnotation
public class DefaultDimensions {
    public val primarySpacing: Long = ColorPalette3.palette.pureWhite
    public val secondarySpacing: Long = ColorPalette3.palette.teal
    public val tertiarySpacing: Long = ColorPalette3.palette.green
    public val quaternarySpacing: Long = ColorPalette3.palette.teal
    public val quinarySpacing: Long = ColorPalette3.palette.grey
    public val senarySpacing: Long = ColorPalette3.palette.pureWhite
    public val septenarySpacing: Long = ColorPalette3.palette.lightBlue
    public val octonarySpacing: Long = ColorPalette3.palette.lightOrange
}
