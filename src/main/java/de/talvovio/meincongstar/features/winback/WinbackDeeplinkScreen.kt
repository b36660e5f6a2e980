package de.talvovio.meincongstar.features.winback

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.libs.navigation.navigate
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import obfuscated.Navigation
import obfuscated.WinbackDeeplinkBinding

/**
 * Overlay that resolves a winback deeplink and then either opens the target or closes itself.
 */
class WinbackDeeplinkScreen (arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: WinbackDeeplinkViewModel by viewModels()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val binding = WinbackDeeplinkBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        // Dialogs from the view model's winback state are shown only while this view's lifecycle
        // is active.
        DialogHelper.observe(mainActivity, viewModel.winbackLiveData, viewLifecycleOwner)

        viewModel.navigationEvents.observe(viewLifecycleOwner) { result ->
            when (result) {
                is WinbackDeeplinkViewModel.Result.Navigate -> {
                    // The screen is closed before navigating, so the deeplink target takes its
                    // place instead of stacking on top of this overlay.
                    finishScreen()
                    navController.navigate(
                        Navigation(
                            result.uri,
                            "winback"
                        )
                    )
                }

                is WinbackDeeplinkViewModel.Result.Close -> {
                    finishScreen()
                }
            }
        }

        return binding.root
    }

    /**
     * Opening a deeplink is handed to the view model, which answers through navigationEvents with
     * Navigate or Close.
     */
    override fun openDeepLink() {
        viewModel.openDeepLink()
    }

    // This overlay has neither a toolbar nor a title.
    override fun getToolbar(): Toolbar? = null

    override fun getTitle(): String? = null
}
