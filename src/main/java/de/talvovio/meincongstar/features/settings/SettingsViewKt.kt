/*
 * Draws the settings screen. SettingsView collects the given view model's uiState and forwards it,
 * with handleEvent, to SettingsContent. SettingsContent places SettingsContentView inside
 * StateFlows.Provide and BillsScaffold.Scaffold, using the state's toolbar.
 */
@file:JvmName("SettingsViewKt")

package de.talvovio.meincongstar.features.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import de.talvovio.meincongstar.R

import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.BillsScaffold
import obfuscated.SettingsUiState
import obfuscated.StateFlows
import obfuscated.StringResources
import obfuscated.TopBar
import obfuscated.TopBarDefaults

@Composable
fun SettingsView(viewModel: SettingsViewModel) {
    // collectAsState reads the flow's current value and recomposes the screen whenever a new state
    // is emitted.
    val uiState by viewModel.uiState.collectAsState()
    SettingsContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun SettingsContent(
    uiState: SettingsUiState,
    onEvent: (SettingsEvent) -> Unit
) {
    StateFlows.Provide(content = {
        BillsScaffold.Scaffold(
            toolbar = uiState.toolbar,
            onEvent = onEvent,
            content = {
                SettingsContentView(
                    uiState = uiState,
                    onEvent = onEvent,
                )
            },
        )
    })
}

@Composable
fun SettingsToolbar() {
    // The title text takes the palette's toolbarText color over the theme's title style, and the
    // bar background comes from TopBarDefaults.colors.
    TopBar.Title(
        title = StringResources.string(R.string.settings_title),
        style = AppTheme.typography.title.copy(color = AppColors.palette.toolbarText),
        backgroundColor = TopBarDefaults.colors.background,
    )
}
