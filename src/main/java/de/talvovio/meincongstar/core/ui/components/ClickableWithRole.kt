package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Clickable with the given semantic role (a button, a tab...) for accessibility services. */
fun Modifier.clickableWithRole(role: Role? = null, onClick: () -> Unit): Modifier =
    clickable(role = role, onClick = onClick)
