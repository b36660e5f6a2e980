package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Creates the content of a single or overview sms card.
 */
internal fun cardContent(
    card: CardDefinition,
    contentState: SmsTelephonyCardData,
    callbacks: CardAction
): @Composable (Modifier) -> Unit = { cardModifier ->
    if (card.type == "smsLarge") {
        // Only the exact type "smsLarge" shows the overview card; every other type shows a single
        // card.
        OverviewCard.showOverview(contentState, cardModifier, callbacks)
    } else {
        SingleCard.showSingle(contentState, cardModifier, callbacks)
    }
}
