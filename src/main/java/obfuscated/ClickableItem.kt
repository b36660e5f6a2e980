package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * A list item or card that reacts to a click, with an optional click label and role for
 * accessibility.
 */
fun Modifier.clickableItem(onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    clickable(onClickLabel = onClickLabel, role = role, onClick = onClick)
