package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics

/**
 * A button's click area: the fair theme's debounced clickable while enabled; disabled it takes no
 * clicks and says so to accessibility services.
 */
fun Modifier.buttonClickable(
    enabled: Boolean,
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    role: Role,
    onClick: () -> Unit,
): Modifier =
    if (enabled) {
        fairClickable(role = role, interactionSource = interactionSource, indication = indication, onClick = onClick)
    } else {
        semantics { disabled() }
    }
