package de.talvovio.meincongstar.features.winback

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import obfuscated.WinbackDeeplinkBinding

/**
 * Overlay that resolves a winback deeplink and then either opens the target or closes itself.
 */
class WinbackDeeplinkScreen (arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: WinbackDeeplinkViewModel by viewModels()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val binding = WinbackDeeplinkBinding.inflate(getInflater()).also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        // The progress dialog shows while the view model loads, only while this view's lifecycle
        // is active.
        DialogHelper.observeProgress(activity, viewModel.loading, viewLifecycleOwner)

        viewModel.deepLinkEvents.observe(viewLifecycleOwner) { result ->
            when (result) {
                is WinbackDeeplinkViewModel.NavigationEvent.NavigateToWinback -> {
                    // The screen is closed before navigating, so the deeplink target takes its
                    // place instead of stacking on top of this overlay.
                    navigateBack()
                    startIntent(Intent(activity, WinBackActivity::class.java).putExtras(result.arguments))
                }

                is WinbackDeeplinkViewModel.NavigationEvent.NoOp -> {
                    navigateBack()
                }
            }
        }

        return binding.root
    }

    /**
     * Opening a deeplink is handed to the view model, which answers through deepLinkEvents with
     * NavigateToWinback or NoOp.
     */
    override fun onShow() {
        viewModel.openDeepLink()
    }

    // This overlay has neither a toolbar nor a title.
    override fun getToolbar(): Toolbar? = null

    override fun getTitle(): String? = null
}
