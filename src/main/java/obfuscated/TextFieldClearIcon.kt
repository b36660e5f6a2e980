/*
 * Composable clear button for a text field that composes only when the field holds text and
 * isReloadedField is true. When shown, it draws a cross-circle icon tinted from the field colors
 * and runs a remembered ScopedAction when it is clicked. The modifier chain gets
 * iconSpacing.endPadding, iconSpacing.size and the label followed by the word icon.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

@Composable
@DataClassAnnotation
private fun TextFieldClearIcon(
    value: TextFieldState,
    isReloadedField: Boolean,
    label: String,
    enabled: Boolean,
    focusRequester: FocusRequester,
    onClear: (Any?) -> Unit,
    colors: TextFieldColors,
) {
    // Nothing is composed when the text is empty or when the field is not a reloaded field. For
    // example, the text "a" with isReloadedField false shows no icon.
    if (value.text.length > 0 && isReloadedField) {
        // The label appears only in this modifier chain as "<label> icon". The image's content
        // description comes from a string resource instead.
        val modifier =
                androidx.compose.ui.platform.y0.a(
                        androidx.compose.foundation.layout.o0.n(
                                androidx.compose.foundation.layout.g0.j(
                                        Modifier.Companion,
                                        0.0f,
                                        0.0f,
                                        TypographyHolder.iconSpacing.endPadding,
                                        0.0f,
                                        11
                                ),
                                TypographyHolder.iconSpacing.size
                        ),
                        """$label icon"""
                )
        val clickable =
                debounceClickable(
                        modifier,
                        null,
                        null,
                        remember(enabled, focusRequester, onClear) {
                            // The remembered action is rebuilt only when enabled, focusRequester
                            // or onClear changes. This keeps the same click handler across
                            // recompositions.
                            ScopedAction(2, focusRequester, onClear, enabled)
                        }
                )
        val painter =
                PainterResources.painterResource(
                        de.talvovio.meincongstar.R.drawable.ic_cross_circle
                )
        // The tint uses the packed value of colors.colorState(enabled, false). The icon color
        // therefore follows the enabled flag.
        val tint =
                androidx.compose.ui.graphics.d.a.a(
                        androidx.compose.ui.graphics.d.b,
                        (colors.colorState(enabled, false).value as ColorSpace).packedValue
                )
        ImageComposables.PainterImage(
                painter,
                StringResources.stringResource(
                        de.talvovio.meincongstar.R.string.text_input_delete_icon_content_description
                ),
                clickable,
                null,
                null,
                0.0f,
                tint
        )
    }
}
