/*
 * Composable content lambda for an outlined field. When the low two bits of the flag equal 2 and
 * composer.u() returns true, it calls composer.y() instead of laying out. Otherwise it hands the
 * stored slots, style, height and padding to FieldContentLayout.layout, with no supporting text.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Composable function for outlined field content.
 */
private class OutlinedFieldContent2(
    val label: ((Composer, Int) -> Unit)?,
    val labelTextStyle: TextStyleSpec,
    val floatingLabelColor: Long,
    val leading: ((Composer, Int) -> Unit)?,
    val trailing: ((Composer, Int) -> Unit)?,
    val colors: ColorSet,
    val enabled: Boolean,
    val minHeight: Float,
    val contentPadding: PaddingSpec
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, int: Int) {
        if ((int and 3) == 2 && composer.u()) {
            composer.y()
        } else {
            FieldContentLayout.layout(
                label = label,
                labelTextStyle = labelTextStyle,
                leading = leading,
                trailing = trailing,
                focusedColor = if (enabled) colors.hovered else colors.disabledHovered,
                unfocusedColor = if (enabled) colors.focused else colors.disabled,
                minimumHeight = minHeight,
                contentPadding = contentPadding,
                composer = composer,
                changed = 24576,
                floatingLabelColor = floatingLabelColor,
                supportingText = null
            )
        }
    }
}
