/*
 * Appends a hover-icon modifier element for the given icon after this modifier chain.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement

fun Modifier.pointerHoverIcon(
    icon: HoverIcon,
): Modifier =
    then(
        PointerHoverIconModifierElement(
            icon = icon,
        ),
    )
