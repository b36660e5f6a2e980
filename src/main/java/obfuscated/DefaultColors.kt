/*
 * Five color values stored as Long, defaulting to AppDimens.colors; focused, unfocused and
 * disabled share the same white default.
 */
package obfuscated

@ServiceMarker
class DefaultColors(
    val focusedColor: Long = AppDimens.colors.white,
    val unfocusedColor: Long = AppDimens.colors.white,
    val disabledColor: Long = AppDimens.colors.white,
    val errorColor: Long = AppDimens.colors.teal,
    val textColor: Long = AppDimens.colors.whiteRgb
)
