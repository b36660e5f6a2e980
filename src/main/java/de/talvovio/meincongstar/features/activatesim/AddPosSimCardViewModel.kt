/*
 * Screen state for adding a POS SIM card: it reads the number, PUK, product id and two forward
 * URLs from the saved state, and exposes a split number and upper-cased button labels. Each button
 * first tracks an action event, then sets navigationState to NavigateToWeb with its own URL for
 * observers to act on.
 */
package de.talvovio.meincongstar.features.activatesim

import android.content.res.Resources

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType

import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ContractCache

class AddPosSimCardViewModel @ViewModelInject constructor(
    private val viewAndEventTracking: Tracking,
    private val contractModel: ContractCache,
    private val resources: Resources,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each extra is required: a missing key makes the !! throw while the ViewModel is being
     * created.
     */
    private val msisdnRaw: String = savedStateHandle["EXTRA_ADD_POS_MSISDN"]!!
    private val puk: String = savedStateHandle["EXTRA_ADD_POS_PUK"]!!
    private val productId: String = savedStateHandle["EXTRA_ADD_POS_PRODUCT_ID"]!!
    private val forwardToWebUrl: String =
        savedStateHandle["EXTRA_ADD_POS_FORWARD_TO_WEB_URL"]!!
    private val forwardToWebWithMnpUrl: String =
        savedStateHandle["EXTRA_ADD_POS_FORWARD_TO_WEB_WITH_MNP_URL"]!!

    val navigationState: MutableStateFlow<NavigationEvent> = MutableStateFlow(NavigationEvent.Idle)

    sealed class NavigationEvent {
        object Idle : NavigationEvent()

        data class NavigateToWeb(val url: String) : NavigationEvent()
    }

    /**
     * Numbers of five or more characters split after the fourth, so 12345678 becomes 1234 and
     * 5678; shorter ones go wholly into the first part, with an empty second part.
     */
    val msisdn: MSISDN = if (msisdnRaw.length >= 5) {
        MSISDN(
            msisdnRaw.substring(0, 4),
            msisdnRaw.substring(4)
        )
    } else {
        MSISDN(msisdnRaw, "")
    }

    val mnpButtonLabel = resources.getString(R.string.add_pos_sim_card_mnp_button).uppercase()
    val addButtonLabel = resources.getString(R.string.add_pos_sim_card_button).uppercase()

    fun onAddClicked() {
        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren", TrackingEventType.Action,
            resources.getString(R.string.add_pos_sim_card_button),
            trackingParams("0")
        )

        navigationState.value =
            NavigationEvent.NavigateToWeb(forwardToWebUrl)
    }

    fun onMnpClicked() {
        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren",
            TrackingEventType.Action, resources.getString(R.string.add_pos_sim_card_mnp_button),
            trackingParams("1")
        )

        navigationState.value =
            NavigationEvent.NavigateToWeb(forwardToWebWithMnpUrl)
    }

    /**
     * Adds mnpin to the screen's common tracking parameters, which come from the cached contract
     * state and may be given null; the add button sends 0 and the Mnp button sends 1.
     */
    private fun trackingParams(mnpin: String) = AddSimCardScreen.trackingParameters(
        contractModel.state.value?.value,
        viewAndEventTracking
    ) + ("mnpin" to mnpin)
}
