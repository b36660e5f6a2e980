/*
 * Turns the repository's hotline info into UI state for the hotline card, keeping only the opening
 * hours and the hotline number.
 */
package de.talvovio.meincongstar.features.helpandservice.service

import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.models.helpandservice.ServiceHotlineInfoRepository
import de.talvovio.meincongstar.core.util.FlowUtils
import javax.inject.Inject
import obfuscated.HotlineCardUiState

class HotlineCardViewModel @Inject constructor(
    serviceHotlineInfoRepository: ServiceHotlineInfoRepository
) : ViewModel() {
    /**
     * The repository flow is requested once at construction, and FlowUtils.mapState maps each
     * emission to a new state.
     */
    val uiState = FlowUtils.mapState(serviceHotlineInfoRepository.getHotlineInfo()) {
        HotlineCardUiState(
            openingHours = it.openingHours, hotlineNumber = it.hotlineNumber
        )
    }
}
