/*
 * Wraps Compose's Spacer so that a gap along one axis takes a single Dp: a height for stacking in
 * columns, a width for rows.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SpacerColumn(
    height: Dp
) = Spacer(Modifier.height(height))

@Composable
fun SpacerRow(
    width: Dp
) = Spacer(Modifier.width(width))
