package de.talvovio.meincongstar.features.contract

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.WebTokenGenerator
import obfuscated.Inject
import obfuscated.ViewPath

class ContractScreen(arguments: Bundle) : BaseScreen(arguments, true, 2) {

    @Inject lateinit var webTokenGenerator: WebTokenGenerator

    private val viewModel: ContractViewModel by viewModels()

    override fun trackScreen() {
        // The path string is sent as given, so changing it changes tracking data.
        trackingUtils.trackViewEvent(ViewPath.of("vertrag"))
        // Runs each time the screen is tracked, not only on first creation.
        viewModel.onScreenShown()
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        return createComposeView {
            ContractView(
                viewModel = viewModel,
            )
        }
    }
}
