/*
 * Defines dotSize as a shared one-dp dimension for other layouts.
 */
package obfuscated

import androidx.compose.ui.unit.dp

val dotSize = 1.dp
