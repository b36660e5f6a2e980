package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import de.talvovio.meincongstar.core.ui.ComposeMainThemeVariableProvider

/**
 * The fair theme's clickable: clicks go through the theme's debouncer, with the theme's indication
 * unless one is given, and an optional click label and role for accessibility.
 */
fun Modifier.fairClickable(
    onClickLabel: String? = null,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    onClick: () -> Unit,
): Modifier = composed {
    val debouncer = ComposeMainThemeVariableProvider.current
    clickable(
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        indication = indication ?: LocalIndication.current,
        onClickLabel = onClickLabel,
        role = role,
        onClick = { debouncer.debounce(onClick) },
    )
}
