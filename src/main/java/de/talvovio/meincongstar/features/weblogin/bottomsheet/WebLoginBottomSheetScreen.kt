/*
 * Hosts the web-login options sheet as a screen that is not full screen, passing every event the
 * sheet content emits to its view model's handleEvent.
 */
package de.talvovio.meincongstar.features.weblogin.bottomsheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

class WebLoginBottomSheetScreen(arguments: Bundle) : AbstractScreen(arguments) {
    val viewModel by createViewModel(WebLoginBottomSheetViewModel::class)

    @Composable
    override fun Content() {
        WebLoginBottomSheetContent(viewModel::handleEvent)
    }

    fun isFullScreen(): Boolean = false
}
