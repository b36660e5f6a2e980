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

import obfuscated.AlertDialogs
import obfuscated.AppColors
import obfuscated.AppSettingsUiState
import obfuscated.AppTheme
import obfuscated.LifecycleEffect
import obfuscated.SpacerComposables
import obfuscated.StateFlows
import obfuscated.StringResources
import obfuscated.SurfaceComposable
import obfuscated.TopBar
import obfuscated.TopBarDefaults

@Composable
fun AppSettingsView(viewModel: AppSettingsViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // The view model is told about every ON_PAUSE, so work that must not outlive the screen being
    // visible belongs in onPause rather than in an event.
    LifecycleEffect.Observe(Lifecycle.Event.ON_PAUSE) { viewModel.onPause() }
    AppSettingsContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun AppSettingsToolbar() {
    TopBar.Title(
        title = StringResources.string(R.string.app_settings_title),
        style = AppTheme.typography.title.copy(color = AppColors.palette.toolbarText),
        backgroundColor = TopBarDefaults.colors.background,
    )
}

@Composable
fun AppSettingsContent(
    uiState: AppSettingsUiState,
    onEvent: (AppSettingsEvent) -> Unit,
) {
    // Padding comes before verticalScroll, so the padding stays fixed around the viewport while
    // the settings scroll inside it.
    StateFlows.Provide(content = {
        val spacing = AppTheme.spacing
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = spacing.screenPadding, vertical = spacing.itemSpacing)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only one dialog shows at a time: when both flags are set, the login dialog wins and
            // the access-locked info waits until showLoginDialog clears. Neither branch offers a
            // dismiss path other than the positive button, which sends Back.
            when {
                uiState.showLoginDialog -> AlertDialogs.Show(
                    message = StringResources.string(R.string.settings_login_alert_dialog_message),
                    title = R.string.settings_login_alert_dialog_title,
                    positiveText = R.string.product_change_error_pop_up_positive_button,
                    onPositiveClick = { onEvent(AppSettingsEvent.Back) },
                )

                uiState.showAccessLockedInfo -> AlertDialogs.Show(
                    message = StringResources.string(R.string.access_locked_info_text),
                    title = R.string.access_locked_info_title,
                    positiveText = R.string.dialog_positive,
                    onPositiveClick = {
                        onEvent(AppSettingsEvent.Back)
                    },
                )
            }

            // The three setting cards keep a fixed order, separated by the theme's item spacing; a
            // new card needs its own spacer to match.
            SurfaceComposable.Container(
                content = { BiometricsSetting(uiState, onEvent) },
            )
            SpacerComposables.VerticalSpacer(spacing.itemSpacing)
            SurfaceComposable.Container(
                content = { AccessLockSetting(uiState, onEvent) },
            )
            SpacerComposables.VerticalSpacer(spacing.itemSpacing)
            SurfaceComposable.Container(
                content = { ScreenshotSetting(uiState, onEvent) },
            )
        }
    })
}
