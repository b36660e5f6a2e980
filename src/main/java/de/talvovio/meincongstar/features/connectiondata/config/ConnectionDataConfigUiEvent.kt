package de.talvovio.meincongstar.features.connectiondata.config

import de.talvovio.meincongstar.core.ui.components.ContentState

/** What the connection data settings show: progress/error, both switches, the contract's kind and the hint. */
data class ConnectionDataConfigUiState(
  val layout: ContentState,
  val connectionDataEnabled: Boolean,
  val isShortFormat: Boolean,
  val isPostpaid: Boolean,
  val connectionDataHint: String,
) {
  /** The second switch shows the complete number, the opposite of the short format. */
  val showCompleteNumber: Boolean get() = !isShortFormat
}

/** The settings view's events. */
sealed class ConnectionDataConfigUiEvent {
  data object HandleBack : ConnectionDataConfigUiEvent()
  data class ConnectionDataChanged(val active: Boolean) : ConnectionDataConfigUiEvent()
  data class ShowCompleteNumberChanged(val showCompleteNumber: Boolean) : ConnectionDataConfigUiEvent()
}

/** The error dialog's buttons: close it, or send the change again. */
sealed class ConnectionDataConfigAction : ConnectionDataConfigUiEvent() {
  data object DismissDialog : ConnectionDataConfigAction()
  data class RetryConnectionData(val active: Boolean, val useShortFormat: Boolean) : ConnectionDataConfigAction()
}
