/*
 * Holds default SelectionBoxOptionColors, built once from a fresh ThemePalette when the object is
 * first used, so every read returns that same instance.
 */
package obfuscated

@DataClassAnnotation
object `ThemeDefaults` {
    val defaultColors: SelectionBoxOptionColors

    init {
        val palette = ThemePalette()
        defaultColors = SelectionBoxOptionColors(
                palette.surface,
                palette.onSurface,
                0L,
                palette.outline,
                palette.outlineVariant,
                palette.disabled,
                palette.onDisabled,
                palette.primary,
                palette.onPrimary,
                12348
        )
    }
}
