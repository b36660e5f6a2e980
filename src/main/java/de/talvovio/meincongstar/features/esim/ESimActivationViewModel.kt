package de.talvovio.meincongstar.features.esim

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.esim.ESimModel
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import obfuscated.ESimInfo
import timber.log.Timber

/**
 * The eSIM activation screen's model (its class was missing from the tree; written from what
 * ESimActivationScreen, ESimActivationView and its parts FetchData, CheckESimActivation read).
 * It loads the eSIM of the contract the route names ("contract id", else the selected one) through
 * ESimModel, which keeps the activation code ESimService hands to the device's eUICC app.
 */
class ESimActivationViewModel @Inject internal constructor(
    private val application: Application,
    val eSimModel: ESimModel,
    private val selectedContractRepository: SelectedContractRepository,
    val navController: NavController,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    sealed class ViewAction {
        data object Idle : ViewAction()
        data object LaunchActivation : ViewAction()
    }

    /** What the activation intent needs: the code ESimModel built ("1$<smdpAddress>$<activationCode>"). */
    data class ActivationData(val activationCode: String?)

    /** Push is on when the app may post notifications. */
    class NotificationHelper(private val application: Application) {
        fun isPushEnabled() = NotificationManagerCompat.from(application).areNotificationsEnabled()
    }

    val notificationHelper = NotificationHelper(application)

    /** An id passed by the caller wins; a null or empty one falls back to the selected contract. */
    val simCardId: String = (savedStateHandle.get<String>("contract id")).takeIf { !it.isNullOrEmpty() }
        ?: selectedContractRepository.storage.getSelectedContractId()

    val viewAction = MutableStateFlow<ViewAction>(ViewAction.Idle)
    val pushEnabled = MutableStateFlow(false)
    val loading = MutableStateFlow(true)
    private val _esimStatus = MutableStateFlow<ESimInfo?>(null)
    private val _msisdn = MutableStateFlow<String?>(null)
    private val _error = MutableStateFlow(false)

    val activationData: ActivationData
        get() = ActivationData(eSimModel.esimActivationCode)

    /**
     * Loading while the first load runs; an error wins over an activated state; any other status
     * (allocated, ready, pending) shows the activate action.
     */
    val uiState: StateFlow<ESimActivationUiState> = combine(loading, _esimStatus, _msisdn, _error) { isLoading, esim, msisdn, error ->
        if (isLoading && esim == null && !error) {
            ESimActivationUiState.Loading
        } else {
            ESimActivationUiState.Data(
                msisdn = msisdn,
                hasESimError = error || esim?.status in listOf(ESimStatus.ERROR, ESimStatus.TEMPORARY_ERROR),
                isActivated = esim?.status == ESimStatus.ACTIVE,
                statusDescription = esim?.statusDescription,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ESimActivationUiState.Loading)

    fun fetchData() {
        viewModelScope.launch {
            try {
                loadStatus()
            } catch (e: Exception) {
                onFetchDataError(e)
            }
        }
    }

    private suspend fun loadStatus(): ESimInfo {
        // The number is known only for the selected contract (the one the repository holds).
        val contract = selectedContractRepository.observeContract().value?.takeIf { it.id == simCardId }
        _msisdn.value = contract?.msisdn?.fullNumber()
        val esim = eSimModel.fetchStatus(simCardId)
        _error.value = false
        _esimStatus.value = esim
        loading.value = false
        return esim
    }

    private fun onFetchDataError(error: Throwable) {
        Timber.w(error, "eSIM status not loaded")
        loading.value = false
        _error.value = true
    }

    fun handleEvent(event: ESimActivationUiEvent) {
        when (event) {
            ESimActivationUiEvent.ActivateClicked -> {
                // Without a code (no eSIM support on this device) the eUICC app has nothing to fetch.
                if (eSimModel.isActivationAvailable() && activationData.activationCode != null) {
                    viewAction.value = ViewAction.LaunchActivation
                }
            }
            ESimActivationUiEvent.RetryClicked -> {
                loading.value = true
                _error.value = false
                fetchData()
            }
            ESimActivationUiEvent.ContactSupportClicked -> _esimStatus.value?.cscUrl?.let {
                application.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            // The push settings route, as the first code's eSIM event handler (ScreenEventHandler2) goes there.
            ESimActivationUiEvent.PushSettingsClicked -> navController.navigate("push_settings")
            ESimActivationUiEvent.CloseClicked -> navController.navigateUp()
        }
    }

    /**
     * After the eUICC app returns, the status is loaded afresh: ACTIVE goes on to the success
     * route, any other answer (or a cancelled activation) to the error route with that status, as
     * CheckESimActivation does.
     */
    fun onActivationResult(activated: Boolean) {
        viewModelScope.launch {
            try {
                val status = loadStatus().status
                if (!activated || status != ESimStatus.ACTIVE) navController.navigate(
                    "esim_activation_error",
                    Bundle().apply {
                        putString("contract id", simCardId)
                        putSerializable("esim status", status)
                    },
                )
                else navController.navigate("esim_activation_success")
            } catch (e: Exception) {
                onFetchDataError(e)
            }
        }
    }
}
