/*
 * Renders the app settings screen as a scrolling column of three labelled switches (login, app
 * lock and tracking) plus at most one alert dialog. AppSettingsView collects uiState, ties
 * viewModel.onPause to the pause lifecycle event and hands the state and handleEvent down to
 * AppSettingsContent. Each switch change becomes an AppSettingsEvent carrying the new checked
 * value. The state alone decides what the switches show and which dialog is visible.
 * AppSettingsToolbar supplies the title text separately.
 */
@file:JvmName("AppSettingsViewKt")

package de.talvovio.meincongstar.features.settings.appsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle

import de.talvovio.meincongstar.R

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import obfuscated.AppColors
import obfuscated.AppSettingsUiState
import obfuscated.AppTheme
import obfuscated.LifecycleEffect
import obfuscated.TextSwitchModel
import obfuscated.VerticalSpacer

@Composable
fun AppSettingsView(viewModel: AppSettingsViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // Hands viewModel.onPause to LifecycleEffect for Lifecycle.Event.ON_PAUSE, so pause handling
    // follows the host lifecycle rather than recomposition.
    LifecycleEffect(Lifecycle.Event.ON_PAUSE) { viewModel.onPause() }
    AppSettingsContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun AppSettingsToolbar() {
    Text(
        text = stringResource(R.string.app_settings_title),
        style = AppTheme.typography.title.copy(color = AppColors.palette.toolbarText),
    )
}

@Composable
fun AppSettingsContent(
    uiState: AppSettingsUiState,
    onEvent: (AppSettingsEvent) -> Unit,
) {
    run {
        val spacing = AppTheme.spacing
        // verticalScroll comes after padding, so the padding stays outside the scrolling area and
        // content scrolls within the padded bounds.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = spacing.screenPadding, vertical = spacing.itemSpacing)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only one dialog shows at a time: when both flags are set, the login dialog wins and
            // the access-locked info waits until isPermanentLoginDialogVisible clears. Neither branch offers a
            // dismiss path other than the positive button, which sends Back.
            when {
                uiState.isPermanentLoginDialogVisible -> AlertDialogShow(
                    message = stringResource(R.string.settings_login_alert_dialog_message),
                    title = R.string.settings_login_alert_dialog_title,
                    positiveText = R.string.product_change_error_pop_up_positive_button,
                    onPositiveClick = { onEvent(AppSettingsEvent.Back) },
                )

                uiState.isAppLockedInfoVisible -> AlertDialogShow(
                    message = stringResource(R.string.access_locked_info_text),
                    title = R.string.access_locked_info_title,
                    positiveText = R.string.dialog_positive,
                    onPositiveClick = {
                        onEvent(AppSettingsEvent.Back)
                    },
                )
            }

            // Each switch is driven by model.checked and only reports the requested value. It
            // therefore moves only after the view model emits a state with the changed flag.
            SettingSwitch(uiState.loginSwitch) { onEvent(AppSettingsEvent.LoginSwitchChanged(it)) }
            VerticalSpacer(spacing.itemSpacing)
            SettingSwitch(uiState.appLockedSwitch) { onEvent(AppSettingsEvent.AppLockedSwitchChanged(it)) }
            VerticalSpacer(spacing.itemSpacing)
            SettingSwitch(uiState.trackingSwitch) { onEvent(AppSettingsEvent.TrackingSwitchChanged(it)) }
        }
    }
}

/**
 * One setting: its text beside its switch (the state's switch models).
 */
@Composable
private fun SettingSwitch(model: TextSwitchModel, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text all the width the switch leaves, which pushes the switch to
        // the row's end. Test tags derive from model.testTag; for example, "login" yields "login
        // switch text" and "login switch".
        Text(stringResource(model.textId), Modifier.weight(1f).testTag("${model.testTag} switch text"))
        Switch(model.checked, onCheckedChange, Modifier.testTag("${model.testTag} switch"))
    }
}

/**
 * A dialog closed only by its positive button.
 */
@Composable
private fun AlertDialogShow(message: String, title: Int, positiveText: Int, onPositiveClick: () -> Unit) {
    // onDismissRequest does nothing, so back presses and outside taps leave the dialog open. It
    // disappears only once recomposition stops calling this function.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onClick = onPositiveClick) { Text(stringResource(positiveText)) } },
        title = { Text(stringResource(title)) },
        text = { Text(message) },
    )
}
