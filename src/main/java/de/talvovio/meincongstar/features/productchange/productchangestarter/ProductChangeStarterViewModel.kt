/*
 * Fetches the starter data for a product change and turns it into one of three outcomes: open the
 * in-progress screen with the successor contract, open the product-change screen with ids taken
 * from saved state, or show a not-allowed state. The screen observes three MutableStateFlows:
 * loadingState, navigationEvents and uiState. fetchProductChange starts the only path;
 * processSelection picks the outcome and the handlers record tracking events before they update
 * the flows. Fetch failures go to onError, which logs them, tracks them and sets uiState to Error.
 */
package de.talvovio.meincongstar.features.productchange.productchangestarter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.core.network.retrofit.NotAuthenticatedException
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.productchange.data.ProductChangeRepository
import de.talvovio.meincongstar.features.productchange.data.ProductChangeStarterData
import de.talvovio.meincongstar.features.productchange.data.ProductChangeState
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.actionWithProgress
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.Logger

internal class ProductChangeStarterViewModel @ViewModelInject constructor(
    private val productChangeRepository: ProductChangeRepository,
    private val viewAndEventTracking: Tracking,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val loadingState = MutableStateFlow(false)

    val navigationEvents = MutableStateFlow<NavigationEvent>(NavigationEvent.None)

    val uiState = MutableStateFlow<UiState>(UiState.Loading)

    /**
     * Sets uiState back to Loading before each fetch, so a retry after an Error state shows
     * Loading again. Exceptions thrown in the block go to onError through withCatching.
     */
    fun fetchProductChange() {
        uiState.value = UiState.Loading

        actionWithProgress(loadingState) {
            val selection = productChangeRepository.fetchProductChangeStarterData()
            processSelection(selection)
        }.withCatching(this::onError).launch(viewModelScope, true)
    }

    /**
     * Records a process-failure tracking event first, then emits navigation to the in-progress
     * screen for the given successor contract.
     */
    private fun handleAlreadyRunningChange(contract: ProductChangeState.SuccessorContractInfo) {
        viewAndEventTracking.trackEvent(
            "tarifwechsel",
            TrackingEventType.ProcessFailure,
            "Tarifwechsel fachlicher Fehler",
            mapOf(
                "error_description" to "bereits Tarifwechsel laufend"
            )
        )
        navigateToInProgress(contract)
    }

    private fun handleChangeNotAllowed(selection: ProductChangeStarterData) {
        viewAndEventTracking.trackEvent(
            "tarifwechsel",
            TrackingEventType.ProcessFailure,
            "Tarifwechsel fachlicher Fehler",
            mapOf(
                "error_description" to "Tarifwechsel nicht erlaubt"
            )
        )

        // Both fields come straight from the starter data and may be null, as UiState allows.
        uiState.value = UiState.ShowProductChangeNotAllowed(
            selection.description,
            selection.additionalInformationUrl
        )
    }

    private fun navigateToProductChange() {
        val args = Bundle().apply {
            // productId is copied from SavedStateHandle even when it is null, while optionIds is
            // added only when present.
            putString("productId", savedStateHandle.get<String>("productId"))

            savedStateHandle.get<ArrayList<String>>("optionIds")?.let { optionIds ->
                putStringArrayList("optionIds", optionIds)
            }
        }

        navigationEvents.value = NavigationEvent.NavigateAndFinish(
            path = "product_change",
            arguments = args
        )
    }

    private fun onError(throwable: Throwable) {
        Logger.error(throwable, "Error while starting product change")
        // A NotAuthenticatedException is logged only: uiState stays Loading and no technical
        // failure is tracked.
        if (throwable is NotAuthenticatedException) return

        uiState.value = UiState.Error
        trackTechnicalFailure(throwable)
    }

    private fun processSelection(selection: ProductChangeStarterData) {
        try {
            val successorContract = selection.successorContract

            // The order of branches decides the outcome. For example, allowed=false with a
            // successor contract goes to in-progress, allowed=true navigates regardless of any
            // successor, and allowed=false without one shows not-allowed.
            when {
                !selection.productChangeAllowed && successorContract != null ->
                    handleAlreadyRunningChange(successorContract)

                selection.productChangeAllowed ->
                    navigateToProductChange()

                else ->
                    handleChangeNotAllowed(selection)
            }
        } catch (ex: Exception) {
            // Exceptions here are only logged and never reach onError, so uiState keeps the value
            // it had before.
            Logger.error(ex, "Starting product change process failed.")
        }
    }

    private fun navigateToInProgress(successorContract: ProductChangeState.SuccessorContractInfo) {
        val args = Bundle().apply {
            putParcelable(
                "argumentSuccessorContract",
                successorContract
            )
        }

        navigationEvents.value = NavigationEvent.NavigateAndFinish(
            path = "product_change_in_progress",
            arguments = args
        )
    }

    /**
     * The error code is always "-1". A null message is sent as the text "null" through toString.
     */
    private fun trackTechnicalFailure(throwable: Throwable) {
        viewAndEventTracking.trackEvent(
            "tarifwechsel",
            TrackingEventType.TechnicalFailure,
            "Aufruf Tarif",
            mapOf(
                "fehlercode" to "-1",
                "fehlerbeschreibung" to throwable.message.toString()
            )
        )
    }

    /**
     * None is the initial value of navigationEvents. This class never emits Reset.
     */
    sealed class NavigationEvent {
        data class NavigateAndFinish(val path: String, val arguments: Bundle) : NavigationEvent()
        object Reset : NavigationEvent()
        object None : NavigationEvent()
    }

    sealed class UiState {
        object Loading : UiState()
        data class ShowProductChangeNotAllowed(
            val resultMessage: String?,
            val additionalInformationURL: String?
        ) : UiState()

        object Error : UiState()
    }

    companion object {
        /**
         * Placed in the companion so other screens can record navigation into this flow with their
         * own Tracking, without an instance of this view model.
         */
        fun trackNavigation(tracking: Tracking, scenario: String) {
            tracking.trackEvent(
                "navigation",
                TrackingEventType.Action,
                "Produktverwaltung: Tarifwechsel",
                mapOf(
                    "szenario" to scenario,
                    "typ" to "interner Appverweis",
                    "ziel" to "Tarifwechsel"
                )
            )
        }
    }
}
