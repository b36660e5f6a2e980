package obfuscated

/**
 * Packed color values taken from the app theme.
 */
class PackedColors {
    /**
     * Each field is read from AppTheme when an instance is constructed.
     */
    @JvmField
    val packedFirst: Long = AppTheme.colors.pureWhite

    @JvmField
    val packedSecond: Long = AppTheme.colors.lightOrange

    @JvmField
    val packedThird: Long = AppTheme.colors.lightBlue
}
