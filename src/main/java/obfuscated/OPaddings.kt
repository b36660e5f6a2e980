package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's paddings for Compose views: default, half and small. */
@Composable
fun ODefaultPadding(): Dp = 16.dp

@Composable
fun OHalfPadding(): Dp = 8.dp

@Composable
fun OSmallPadding(): Dp = 4.dp
