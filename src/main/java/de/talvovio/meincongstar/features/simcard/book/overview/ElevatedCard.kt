/*
 * Puts content in Material 3's full-width ElevatedCard, with contentPadding applied inside the
 * card by a Box.
 */
package de.talvovio.meincongstar.features.simcard.book.overview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A raised card around [content], set in by [contentPadding]. */
@Composable
fun ElevatedCard(contentPadding: PaddingValues, content: @Composable () -> Unit) {
    // Fully qualified so the call reaches the library composable and not this function of the same
    // name.
    androidx.compose.material3.ElevatedCard(Modifier.fillMaxWidth()) {
        Box(Modifier.padding(contentPadding)) { content() }
    }
}
