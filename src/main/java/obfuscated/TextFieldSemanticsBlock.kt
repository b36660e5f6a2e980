/*
 * Records a text field's settings as inspector properties: invoking the block with an
 * InspectorInfo writes the enabled and error flags, the interaction source, the colors and both
 * indicator line thicknesses under fixed keys.
 */
package obfuscated

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

/** Inspector properties of a text field modifier. */
class TextFieldSemanticsBlock(
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val focusedIndicatorLineThickness: Dp,
    private val unfocusedIndicatorLineThickness: Dp,
) : (InspectorInfo) -> Unit {
    /**
     * Each call writes the same six keys, so repeated calls overwrite them and leave one entry per
     * key.
     */
    override fun invoke(info: InspectorInfo) = info.run {
        properties["enabled"] = enabled
        properties["isError"] = isError
        properties["interactionSource"] = interactionSource
        properties["colors"] = colors
        properties["focusedIndicatorLineThickness"] = focusedIndicatorLineThickness
        properties["unfocusedIndicatorLineThickness"] = unfocusedIndicatorLineThickness
    }
}
