package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Column spacer with a fixed height.
 */

@Composable
public fun SpacerColumn(height: Dp) {
  // Fixed vertical gap in a Column; it takes no width of its own.
  Spacer(Modifier.height(height))
}

/**
 * Row spacer with a fixed width.
 *
 * @param width Width in the horizontal direction.
 */

@Composable
public fun SpacerRow(width: Dp) {
  // Fixed horizontal gap in a Row; it takes no height of its own.
  Spacer(Modifier.width(width))
}
