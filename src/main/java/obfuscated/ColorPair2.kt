/*
 * Holds a container and content color pair, each read from AppTheme.colors when constructed.
 */
package obfuscated

@AnnotationC
class ColorPair2 {
    val containerColor: Long = AppTheme.colors.teal

    val contentColor: Long = AppTheme.colors.white
}
