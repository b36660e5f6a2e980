/*
 * Draws an empty Box filled with the given color, an ARGB value held in a Long, and sized only by
 * the caller's modifier.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun ColorComposable(
    modifier: Modifier,
    color: Long,
) =
    Box(
        modifier = modifier.background(Color(color))
    )
