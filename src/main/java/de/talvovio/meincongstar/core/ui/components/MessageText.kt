/*
 * Centres a message in all the space its parent gives, with a 16 dp inset on each side.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A message shown in place of a screen's content (ProgressLayout's text state), centred. */
@Composable
fun MessageText(text: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        // TextAlign.Center also centres each line of a message that wraps, which the Box's
        // alignment alone would not do.
        Text(text = text, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
    }
}
