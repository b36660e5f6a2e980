package de.talvovio.meincongstar.features.connectiondata.config

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ConnectionDataFormat
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.core.util.combinedState
import de.talvovio.meincongstar.core.util.derivedState
import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.ConnectionDataConfig
import obfuscated.ConnectionDataConfigUiState
import obfuscated.DialogButton
import obfuscated.ErrorResponseParser
import obfuscated.Inject
import obfuscated.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ConnectionDataConfigViewModel @Inject constructor(
  private val selectedContractRepository: SelectedContractRepository,
  private val connectionDataRepository: ConnectionDataRepository,
  private val resources: Resources,
  private val tracking: Tracking,
) : ViewModel() {

  /**
   * Holds the latest event rather than a one-shot stream, so a null value means no pending event.
   */
  val finishEvent = MutableStateFlow<UiEvent?>(null)

  val connectionDataConfig = MutableStateFlow<ConnectionDataConfig?>(null)
  /**
   * A null config counts as inactive, so the switch shows off before a contract is loaded.
   */
  val isConnectionDataActive = derivedState({ it?.active == true }, connectionDataConfig)
  private val isShortFormatActive =
    derivedState({ it?.format == ConnectionDataFormat.SHORT }, connectionDataConfig)
  val isLoading = MutableStateFlow(false)
  val errorDialog = MutableStateFlow<ContentState.ErrorState?>(null)

  /**
   * A pending error takes precedence over loading; with neither, the content state is empty.
   */
  val uiState = combinedState(
    errorDialog,
    isLoading,
    isConnectionDataActive,
    isShortFormatActive,
  ) { error, isLoading, isConnectionDataActive, isShortFormatActive ->
    ConnectionDataConfigUiState(
      error ?: if (isLoading) ContentState.Loading() else ContentState.Empty,
      isConnectionDataActive,
      isShortFormatActive,
    )
  }

  init {
    viewModelScope.launch {
      // Follows the selected contract, so a contract switch replaces any locally applied config.
      selectedContractRepository.selectedContractFlow().collectIn(this) { contract ->
        connectionDataConfig.value = contract?.connectionDataConfig
      }
    }
  }

  fun configureConnectionData(
    active: Boolean,
    format: ConnectionDataFormat,
    previousConfig: ConnectionDataConfig?,
    useShortFormat: Boolean,
  ) {
    viewModelScope.launch {
      try {
        isLoading.value = true
        errorDialog.value = null

        connectionDataRepository.refreshConnectionDataAndContract(active, format)

        // Optimistic local update; with no previous config the value stays null.
        connectionDataConfig.value = previousConfig?.copy(active, format)
        // The user property is sent only on first setup or when the active flag actually flips,
        // not on format-only changes.
        if (previousConfig == null || previousConfig.active != active) {
          tracking.setExtraProperty("verbindungsdaten_nutzer", active.toString(), false)
        }
        isLoading.value = false
      } catch (e: ConnectionDataRepository.RefreshConnectionDataAndContractException) {
        isLoading.value = false

        connectionDataConfig.value = previousConfig

        Logger.warn(
          "Updated connectionDataConfig but subsequent refresh of data and contract failed",
          e.message
        )
      } catch (e: Exception) {
        isLoading.value = false

        // Falls back to the generic message when the error body gives no text.
        val errorMessage = ErrorResponseParser.parse(e)?.errorText
          ?: resources.getString(R.string.error_dialog_message)

        errorDialog.value = ContentState.ErrorState(
          message = errorMessage,
          positiveButton = DialogButton(R.string.dialog_positive, ConnectionDataConfigAction.DismissDialog),
          negativeButton = DialogButton(
            R.string.dialog_retry,
            ConnectionDataConfigAction.RetryConnectionData(active, useShortFormat)
          ),
        )

        connectionDataConfig.value = previousConfig
      }
    }
  }

  sealed class UiEvent {
    data class Finish(val popOverviewScreen: Boolean) : UiEvent()
  }

}
