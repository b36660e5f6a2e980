/*
 * Builds a card title whose test tag joins the lowercased type name, the text "card header text"
 * and testTagSuffix; e.g. a constant named ABC with suffix "x" gives "abc card header text x". A
 * null onClick yields empty content.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardTitle
import obfuscated.CardIcon
import java.util.Locale

@Composable
fun SmsTelephonyCardHeader(
    title: String,
    type: SmsTelephonyCardType,
    testTagSuffix: String,
    onClick: CardIcon?,
    modifier: Modifier = Modifier,
) {
    val testTag = type.name.lowercase(Locale.ROOT) + " card header text " + testTagSuffix
    val content = onClick?.icon ?: {}
    CardTitle(
        title,
        testTag,
        modifier,
        false,
        content,
    )
}
