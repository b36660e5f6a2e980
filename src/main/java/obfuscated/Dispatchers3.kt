/*
 * Holds eight text styles taken from AppTextStyles, several of them aliases of one another.
 */
package obfuscated

@DataClassAnnotation
public class AppTypography {
    public val main: TextStyle

    public val mainImmediate: TextStyle

    public val io: TextStyle

    public val defaultDispatcher: TextStyle

    public val unconfined: TextStyle

    public val cpu: TextStyle

    public val ui: TextStyle

    public val fallback: TextStyle

    /**
     * Order matters because each alias reads a property assigned above it: main, mainImmediate and
     * fallback share heavyTextStyle, while io, unconfined and ui share boldTextStyle.
     */
    init {
        this.main = AppTextStyles.heavyTextStyle
        this.mainImmediate = this.main
        this.io = AppTextStyles.boldTextStyle
        this.defaultDispatcher = AppTextStyles.lightTextStyle
        this.unconfined = this.io
        this.cpu = AppTextStyles.condensedBoldTextStyle
        this.ui = this.unconfined
        this.fallback = this.mainImmediate
    }
}
