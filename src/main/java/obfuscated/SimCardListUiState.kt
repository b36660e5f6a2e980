package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.simcard.domain.SimCardItem

/** What the SIM card list shows: its progress or error state, the cards (and the booking tile), the headline's subtitle and the scroll position. */
data class SimCardListUiState(
    val state: ContentState,
    val cardItems: List<SimCardItem>,
    val subtitle: String,
    val scrollState: ScrollState,
    val showBookOption: Boolean,
)
