/*
 * Keeps the selected contract's connection-data settings and turns user toggles into repository
 * writes. Contract emissions fill the config and postpaid flags, and the derived active and
 * short-format flags join loading and error in uiState. Toggles pass from handleEvent to
 * configureConnectionData, which saves the change, updates state and tracking, and on failure
 * shows a retry dialog and restores the earlier config. Back sets finishEvent for the screen.
 */
package de.talvovio.meincongstar.features.connectiondata.config

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ConnectionDataFormat
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.util.derivedState
import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.ConnectionDataConfig
import obfuscated.DialogButton
import obfuscated.ErrorResponseParser
import javax.inject.Inject
import obfuscated.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

internal class ConnectionDataConfigViewModel @Inject constructor(
  private val selectedContractRepository: SelectedContractRepository,
  private val connectionDataRepository: ConnectionDataRepository,
  private val resources: Resources,
  private val tracking: Tracking,
) : ViewModel() {

  val finishEvent = MutableStateFlow<UiEvent?>(null)

  val connectionDataConfig = MutableStateFlow<ConnectionDataConfig?>(null)
  /**
   * False both for an inactive config and when no config is loaded.
   */
  val isConnectionDataActive = derivedState({ it?.active == true }, connectionDataConfig)
  private val isShortFormatActive =
    derivedState({ it?.format == ConnectionDataFormat.SHORT }, connectionDataConfig)
  val isLoading = MutableStateFlow(false)
  val errorDialog = MutableStateFlow<ContentState.ErrorState<*>?>(null)
  private val isPostpaid = MutableStateFlow(false)

  /**
   * An error wins over loading: with an error set and isLoading true, the state carries the error;
   * with neither set, it is Empty.
   */
  val uiState = FlowUtils.combine(
    errorDialog,
    isLoading,
    isConnectionDataActive,
    isShortFormatActive,
    isPostpaid,
  ) { error, isLoading, isConnectionDataActive, isShortFormatActive, isPostpaid ->
    ConnectionDataConfigUiState(
      error ?: if (isLoading) ContentState.Loading<Unit>() else ContentState.Empty,
      isConnectionDataActive,
      isShortFormatActive,
      isPostpaid,
      resources.getString(R.string.connection_data_amount_including_tax),
    )
  }

  init {
    viewModelScope.launch {
      // Each contract emission overwrites the config; a null contract leaves config null and
      // isPostpaid false.
      selectedContractRepository.observeContract().collectIn(this) { contract ->
        connectionDataConfig.value = contract?.connectionDataConfig
        isPostpaid.value = contract?.product?.type == ProductType.POST_PAID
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

        connectionDataRepository.setConnectionDataConfig(active, format)

        // Updated only after the write succeeds; with no previous config the state becomes null
        // rather than a new config.
        connectionDataConfig.value = previousConfig?.copy(active, format)
        // Only a change of the active flag, or a first setting, updates the tracking property; a
        // format-only change, e.g. active true to true, skips it.
        if (previousConfig == null || previousConfig.active != active) {
          tracking.setExtraProperty("verbindungsdaten_nutzer", active.toString(), false)
        }
        isLoading.value = false
      } catch (e: ConnectionDataRepository.RefreshConnectionDataAndContractException) {
        isLoading.value = false

        connectionDataConfig.value = previousConfig?.copy(active, format)
        if (previousConfig == null || previousConfig.active != active) {
          tracking.setExtraProperty("verbindungsdaten_nutzer", active.toString(), false)
        }

        Logger.warn(
          "Updated connectionDataConfig but subsequent refresh of data and contract failed",
          e.message
        )
      } catch (e: Exception) {
        isLoading.value = false

        // Falls back to the generic message when the parser gives null or no error text.
        val errorMessage = ErrorResponseParser.parse(e)?.errorText
          ?: resources.getString(R.string.error_dialog_message)

        // Retry keeps the requested active flag and stores the format as a short-format flag,
        // which handleEvent turns back into SHORT or FULL.
        errorDialog.value = ContentState.ErrorState(
          text = errorMessage,
          positiveButton = DialogButton(R.string.dialog_positive, ConnectionDataConfigAction.DismissDialog),
          negativeButton = DialogButton(
            R.string.dialog_retry,
            ConnectionDataConfigAction.RetryConnectionData(active, useShortFormat)
          ),
        )

        // Reverts to the config from before the attempt, so the toggles return to their prior
        // positions.
        connectionDataConfig.value = previousConfig
      }
    }
  }

  /**
   * The view's events and the error dialog's buttons. Back closes the settings; with connection
   * data off the overview goes too, as it has nothing to show.
   */
  fun handleEvent(event: ConnectionDataConfigUiEvent) {
    // Snapshots the current config and format before dispatch; the config becomes previousConfig
    // for a rollback on failure.
    val config = connectionDataConfig.value
    val shortFormat = isShortFormatActive.value
    // Each toggle changes one setting and keeps the other: ConnectionDataChanged keeps the current
    // format, while showCompleteNumber true maps to FULL with useShortFormat false and keeps the
    // active flag.
    when (event) {
      ConnectionDataConfigUiEvent.HandleBack ->
        finishEvent.value = UiEvent.Finish(popOverviewScreen = !isConnectionDataActive.value)
      is ConnectionDataConfigUiEvent.ConnectionDataChanged -> configureConnectionData(
        event.active, if (shortFormat) ConnectionDataFormat.SHORT else ConnectionDataFormat.FULL, config, shortFormat,
      )
      is ConnectionDataConfigUiEvent.ShowCompleteNumberChanged -> configureConnectionData(
        isConnectionDataActive.value,
        if (event.showCompleteNumber) ConnectionDataFormat.FULL else ConnectionDataFormat.SHORT,
        config,
        !event.showCompleteNumber,
      )
      ConnectionDataConfigAction.DismissDialog -> errorDialog.value = null
      is ConnectionDataConfigAction.RetryConnectionData -> configureConnectionData(
        event.active, if (event.useShortFormat) ConnectionDataFormat.SHORT else ConnectionDataFormat.FULL, config, event.useShortFormat,
      )
    }
  }

  sealed class UiEvent {
    data class Finish(val popOverviewScreen: Boolean) : UiEvent()
  }

}
