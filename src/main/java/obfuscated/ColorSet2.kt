/*
 * Captures five AppTheme colors into read-only properties when each instance is constructed.
 */
package obfuscated

/**
 * Colors taken from the app theme.
 */
@YX7
class ColorSet2 {
    val focusedColor = AppTheme.colors.primaryAlt

    val containerColor = AppTheme.colors.white

    val contentColor = AppTheme.colors.white

    /**
     * Disabled states use the grey shades.
     */
    val disabledContainerColor = AppTheme.colors.grey

    val disabledContentColor = AppTheme.colors.greyAlt
}
