/*
 * Hosts the app settings Compose view in a BaseScreen and hands it the screen's
 * AppSettingsViewModel.
 */
package de.talvovio.meincongstar.features.settings.appsettings

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen

/**
 * Route "app_settings" (deep link APP_PREFERENCES): the app settings view.
 */
class AppSettingsScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: AppSettingsViewModel by viewModels()

    override fun onCreateView(savedInstanceState: Bundle?): View = composeView {
        AppSettingsView(viewModel)
    }
}
