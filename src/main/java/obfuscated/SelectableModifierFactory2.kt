package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
public fun Modifier.selectableWithIndication(): Modifier {
    val indication = androidx.compose.foundation.K.a.current
    // Node based indications manage their own interactions, the others need a remembered source
    val interactionSource = if (indication is NodeIndication) {
        // A node-based indication tracks its own interactions, so no source is created; other
        // indications get one remembered across recompositions.
        null
    } else {
        remember { newInteractionSource() }
    }
    return androidx.compose.foundation.selection.f.b(
        Modifier,
        null,
        interactionSource,
        indication,
        false,
        null,
        null
    )
}
