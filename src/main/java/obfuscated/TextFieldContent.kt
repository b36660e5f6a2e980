/*
 * Draws the decoration of a single-line outlined text field around a supplied inner field, showing
 * the held item's name as the field's value. The instance keeps the value holder, the interaction
 * source and the colors, and invoke hands all three to the Material 3 decoration box. The outlined
 * container is drawn from the same interaction source and colors, so the field's state styling and
 * the border react together.
 */
package obfuscated

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@ClassMarker
@OptIn(ExperimentalMaterial3Api::class)
internal class TextFieldContent(
    private val value: TextFieldValueHolder,
    private val interactionSource: InteractionSource,
    private val textFieldColors: TextFieldColors
) {
    /**
     * The field is always enabled and never in error, and it has no label, placeholder, icons,
     * prefix, suffix or supporting text. value.item.name is read on each composition.
     */
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) =
        OutlinedTextFieldDefaults.DecorationBox(
            value = value.item.name,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            label = null,
            placeholder = null,
            leadingIcon = null,
            trailingIcon = null,
            prefix = null,
            suffix = null,
            supportingText = null,
            colors = textFieldColors,
            contentPadding = PaddingValues(0.dp),
            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = true,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = textFieldColors,
                )
            },
        )
}
