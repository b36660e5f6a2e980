/*
 * Renders the push and marketing notification settings and routes the user's switch changes back
 * to the view model. PushSettingsView collects uiState and hands it to the stateless
 * PushSettingsContent, which reports each user action as a PushSettingsUiEvent. The view's handler
 * then writes directly into the view model's screenState, switchState and messageResId flows or
 * calls its repositories. The push switch leads to the app-settings confirmation dialog, whose
 * confirm and dismiss events reset switchState, while the marketing switch changes the opt-in
 * directly.
 */
package de.talvovio.meincongstar.features.settings.pushsettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.trackEvent
import de.talvovio.meincongstar.core.util.launchCatching
import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.ConfirmationDialog
import obfuscated.PushSettingsUiState
import obfuscated.SettingsCard
import obfuscated.SettingsScreenContainer
import obfuscated.Text
import obfuscated.TextVariant
import obfuscated.VerticalSpacer
import obfuscated.localizedString

@Composable fun PushSettingsView(viewModel: PushSettingsViewModel) {
      // collectAsState recomposes the screen on every new uiState value.
      val uiState by viewModel.uiState.collectAsState()

      PushSettingsContent(uiState = uiState) { event ->
            when (event) {
                  is PushSettingsUiEvent.ShowNavDialog -> {
                        // The push switch builds ShowNavDialog from its new checked value, so
                        // switching on takes this branch and switching off takes the else branch.
                        if (event.isOnline) {
                              viewModel.screenState.value = PushSettingsViewModel.PushSettingsScreenState.Dialog
                        } else {
                              // Instead of the dialog state, this sets the deactivation message
                              // and sets switchState to true.
                              viewModel.messageResId.value =
                                    R.string.settings_push_notification_nav_to_settings_message_deactivate
                              viewModel.switchState.value = true
                        }
                  }
                  is PushSettingsUiEvent.ToggleMarketingPermission -> {
                        // The opt-in is sent on only when forced offline use is permitted; that
                        // update and send run together in viewModelScope through launchCatching.
                        // Otherwise, only the opt-in is updated, synchronously.
                        if (viewModel.authenticationRepository.isForceOfflinePermitted()) {
                              viewModel.viewModelScope.launchCatching {
                                    viewModel.pushSettingsRepository.updateMarketingOptIn(event.isChecked)
                                    viewModel.pushSettingsRepository.sendMarketingPermissionIfRequired()
                              }
                        } else {
                              viewModel.pushSettingsRepository.updateMarketingOptIn(event.isChecked)
                        }
                        // The opt-in is tracked only when the user switches marketing on and the
                        // selected contract currently has no tariff-based data; the flag is read
                        // at click time.
                        if (event.isChecked && !viewModel.selectedContractRepository.hasTariffBasedData.value)
                              trackEvent("push_opt_in")
                  }
                  // Confirming clears switchState and returns the screen to Idle.
                  PushSettingsUiEvent.OnConfirm -> {
                        viewModel.switchState.value = false
                        viewModel.screenState.value = PushSettingsViewModel.PushSettingsScreenState.Idle
                  }
                  // Dismissing clears only switchState and leaves screenState unchanged.
                  PushSettingsUiEvent.OnDismiss -> viewModel.switchState.value = false
            }
      }
}

/**
 * Stateless: it draws everything from uiState and only reports user actions through onEvent, so it
 * can be previewed or tested with a fixed state.
 */
@Composable
fun PushSettingsContent(
      uiState: PushSettingsUiState,
      onEvent: (PushSettingsUiEvent) -> Unit
) {
      SettingsScreenContainer {
            val spacing = AppTheme.spacing
            Column(
                  modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = spacing.contentHorizontal, vertical = spacing.contentVertical)
                        .verticalScroll(rememberScrollState())
            ) {
                  // The dialog is drawn while the state flag is true, and both buttons only emit
                  // events, so closing it depends on the handler changing the state.
                  if (uiState.showNavigateToAppSettingsDialog) {
                        ConfirmationDialog(
                              message = localizedString(uiState.appSettingsDialogMessageResId),
                              titleResId = R.string.settings_push_notification_nav_to_settings_title,
                              confirmButtonResId = R.string.settings_push_notification_nav_to_settings_pos_btn,
                              onConfirm = { onEvent(PushSettingsUiEvent.OnConfirm) },
                              onDismiss = { onEvent(PushSettingsUiEvent.OnDismiss) },
                              dismissible = true,
                        )
                  }
                  // The push card and its spacer appear only when showPushSetting is true, while
                  // the marketing card below is always shown.
                  if (uiState.showPushSetting) {
                        SettingsCard {
                              Row(verticalAlignment = Alignment.CenterVertically) {
                                    PushNotificationSwitch()
                                    Switch(
                                          checked = uiState.pushSettingsSwitch.checked,
                                          onCheckedChange = { isChecked ->
                                                onEvent(PushSettingsUiEvent.ShowNavDialog(isChecked))
                                          }
                                    )
                              }
                        }
                        VerticalSpacer(spacing.contentVertical)
                  }
                  SettingsCard {
                        Switch(
                              checked = uiState.marketingSwitch.checked,
                              onCheckedChange = { isChecked ->
                                    onEvent(PushSettingsUiEvent.ToggleMarketingPermission(isChecked))
                              }
                        )
                  }
            }
      }
}

/**
 * Draws only the label text beside the push switch, in body typography with the primary content
 * colour.
 */
@Composable
fun PushNotificationSwitch() {
      Text(
            text = localizedString(R.string.settings_push_notification_enabled_switch_title),
            style = AppTheme.typography.body.copy(color = AppColors.content.primary),
            variant = TextVariant.defaults.regular,
      )
}
