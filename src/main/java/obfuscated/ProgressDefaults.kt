/*
 * Holds colors for a progress element: the theme's grey at half alpha for the container and white
 * for the content.
 */
package obfuscated

@AnnotationC
class ProgressDefaults {
    val containerColor = ColorValue.withAlpha(AppTheme.colors.grey, 0.5f, 14)
    val contentColor = AppTheme.colors.white
}
