/*
 * Draws a full-width row of the title and a right arrow; the whole row takes the tap, and
 * CardSemantics supplies the test tags for title and icon.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import de.talvovio.meincongstar.R
import obfuscated.CardSemantics
import obfuscated.FairTheme

/** A card naming [title] with a forward arrow; a tap calls [onClick]. */
@Composable
fun ForwardingCard(title: String, semantics: CardSemantics, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(FairTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title the width the arrow leaves, so the arrow keeps its place at
        // the end.
        Text(
            text = title,
            modifier = Modifier.weight(1f).testTag(semantics.title),
            style = FairTheme.typography.body.copy(color = FairTheme.colors.textPrimary),
            overflow = TextOverflow.Ellipsis,
        )
        // The arrow has no content description, so accessibility services read only the title.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.testTag(semantics.icon),
        )
    }
}
