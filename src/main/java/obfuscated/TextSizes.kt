/*
 * Holds start and end sizes, read from AppTheme.colors once, when the instance is constructed.
 */
package obfuscated

@AnnotationC
public class TextSizes {
    @JvmField
    val startSize: Long

    @JvmField
    val endSize: Long

    init {
        val colors = AppTheme.colors
        startSize = colors.startSize
        endSize = colors.endSize
    }
}
