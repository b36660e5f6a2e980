/*
 * Supplies a full-screen web view screen for router setup that takes a RouterSetupViewModel from
 * the viewModels delegate and reports a fixed test tag.
 */
package de.talvovio.meincongstar.core.webview.screens.routersetup

import android.os.Bundle
import de.talvovio.meincongstar.core.webview.screens.FullScreenWebViewScreen
import obfuscated.RouterSetupViewModel

class RouterSetupWebViewScreen(bundle: Bundle) : FullScreenWebViewScreen(bundle) {
    override val testTag: String
        get() = "test tag full screen talvovio web view router setup"
    override fun viewModel(): RouterSetupViewModel =
        viewModels<RouterSetupViewModel>().value
}
