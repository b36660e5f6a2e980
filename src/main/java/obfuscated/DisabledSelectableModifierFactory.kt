/*
 * Returns a Modifier that marks content as selectable but always unselected and disabled, so its
 * click does nothing, while it uses the ambient indication from the composition.
 */
package obfuscated

import androidx.annotation.Keep
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Keep
internal object DisabledSelectableModifierFactory {

    @Composable
    fun create(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        // No interaction source is remembered for a NodeIndication.
        val interactionSource = if (indication is NodeIndication) null else remember { DragHandler() }
        return Modifier.selectable(
            selected = false,
            onClick = {},
            indication = indication,
            interactionSource = interactionSource,
            enabled = false
        )
    }
}
