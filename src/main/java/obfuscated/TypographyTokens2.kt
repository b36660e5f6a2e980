/*
 * Copies the title, body and label text styles from AppTheme typography once, when an instance is
 * constructed.
 */
package obfuscated

@UiMarker
class TypographyTokens2 {
    @JvmField
    val titleStyle: TextStyle

    @JvmField
    val bodyStyle: TextStyle

    @JvmField
    val labelStyle: TextStyle

    init {
        this.titleStyle = AppTheme.typography.title
        this.bodyStyle = AppTheme.typography.body
        this.labelStyle = AppTheme.typography.label
    }
}
