package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a card clickable while [enabled], with [onClickLabel] read out for the click. */
fun Modifier.cardClickable(
    enabled: Boolean,
    onClickLabel: String?,
    onClick: () -> Unit,
): Modifier = if (enabled) fairClickable(onClickLabel = onClickLabel, onClick = onClick) else this
