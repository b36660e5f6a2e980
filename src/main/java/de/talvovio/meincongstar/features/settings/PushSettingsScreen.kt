/*
 * Hosts the push settings Compose view in a BaseScreen and hands it the screen's
 * PushSettingsViewModel.
 */
package de.talvovio.meincongstar.features.settings

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.features.settings.pushsettings.PushSettingsView
import de.talvovio.meincongstar.features.settings.pushsettings.PushSettingsViewModel

/**
 * Route "push_settings" (the eSIM screen's push settings button): the push settings view.
 */
class PushSettingsScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: PushSettingsViewModel by viewModels()

    /**
     * The view model is passed into the composable rather than looked up inside it.
     */
    override fun onCreateView(savedInstanceState: Bundle?): View = composeView {
        PushSettingsView(viewModel)
    }
}
