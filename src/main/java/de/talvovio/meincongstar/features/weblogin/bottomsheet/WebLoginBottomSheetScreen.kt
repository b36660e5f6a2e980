package de.talvovio.meincongstar.features.weblogin.bottomsheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import obfuscated.BaseScreen

class WebLoginBottomSheetScreen(arguments: Bundle) : BaseScreen(arguments) {
    val viewModel by viewModel<WebLoginBottomSheetViewModel>()

    @Composable
    override fun ContentView() {
        WebLoginBottomSheetContent(viewModel::handleEvent)
    }

    /**
     * Returning false keeps this screen from taking the full window, so the bottom sheet shows
     * over the screen beneath it.
     */
    override fun isFullScreen(): Boolean = false
}
