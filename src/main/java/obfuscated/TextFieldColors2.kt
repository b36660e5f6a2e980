/*
 * Holds nine color values read from AppTheme.colors whenever an instance is constructed. Cursor,
 * selection and handle share grey, while error and focused share pureWhite.
 */
package obfuscated

@DataClassAnnotation
class TextFieldColors2 {
    @JvmField val cursorColor: Long = AppTheme.colors.grey
    @JvmField val selectionColor: Long = AppTheme.colors.grey
    @JvmField val handleColor: Long = AppTheme.colors.grey
    @JvmField val disabledColor: Long = AppTheme.colors.green
    @JvmField val errorColor: Long = AppTheme.colors.pureWhite
    @JvmField val focusedColor: Long = AppTheme.colors.pureWhite
    @JvmField val unfocusedColor: Long = AppTheme.colors.orange
    @JvmField val placeholderColor: Long = AppTheme.colors.lightBlue
    @JvmField val labelColor: Long = AppTheme.colors.teal
}
