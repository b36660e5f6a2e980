package de.talvovio.meincongstar.features.simcard.overview_list

import de.talvovio.meincongstar.features.simcard.domain.SimCard
import obfuscated.ScrollState

/** What the SIM card list's view sends its view model. */
sealed class SimCardListEvent {
    data class Update(val scrollState: ScrollState) : SimCardListEvent()
    data class Select(val simCard: SimCard) : SimCardListEvent()
    object AddSimCard : SimCardListEvent()
}

/** The buttons of the list's progress and error dialogs. */
sealed class SimCardListAction : SimCardListEvent() {
    object Retry : SimCardListAction()
    object Dismiss : SimCardListAction()
}
