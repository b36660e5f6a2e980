package obfuscated

/**
 * One shared instance each of colors, spacing and typography.
 */
@ImmutableMarker
object AppDimens {

    @JvmField
    val colors = ColorPalette3()

    @JvmField
    val spacing = AppDimens2()

    @JvmField
    val typography = ResetPasswordTypography()
}
