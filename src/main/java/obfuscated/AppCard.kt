/*
 * Puts content inside a FairCard: the modifier shapes the card, and contentPadding is applied by
 * an inner Box, so the padding sits within the card's bounds.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card (FairCard) with its content padded. */
@Composable
fun AppCard(modifier: Modifier = Modifier, contentPadding: PaddingValues, content: @Composable () -> Unit) {
    FairCard(modifier = modifier) {
        Box(Modifier.padding(contentPadding)) { content() }
    }
}
