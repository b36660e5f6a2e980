/*
 * Lays out each Acceptance as a row with its check box and link text, then its error text. Test
 * tags derive from the acceptance's testTag, so tests can find each part.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.ImmutableList
import obfuscated.Acceptance
import obfuscated.LinkColors
import obfuscated.LinkText

/** Check boxes to accept legal texts (with links), each with its error under it while unchecked. */
@Composable
fun AcceptanceView(
    textStyle: TextStyle,
    errorTextStyle: TextStyle,
    acceptances: ImmutableList<Acceptance>,
    linkColors: LinkColors,
) = Column {
    // Rows appear in the order of the list.
    acceptances.forEach { acceptance ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The check box holds the focus requester, so requesting focus for an acceptance lands
            // on its box.
            Checkbox(
                checked = acceptance.checked,
                onCheckedChange = acceptance.onCheckedChange,
                modifier = Modifier.focusRequester(acceptance.focusRequester).testTag("${acceptance.testTag} checkbox"),
            )
            // The text gets the bare testTag, while box and error append a suffix: tag "agb" gives
            // "agb checkbox" and "agb error".
            LinkText(acceptance.text, Modifier.testTag(acceptance.testTag), textStyle, linkColors, acceptance.onLinkClick)
        }
        // Shown below the row only while error is non-null; null shows nothing.
        acceptance.error?.let { Text(it, Modifier.testTag("${acceptance.testTag} error"), style = errorTextStyle) }
    }
}
