/*
 * Shows an empty Compose view and, each time the screen is shown, asks the view model to open the
 * top-up deep link from the "DeepLink" argument. The uiState observer either navigates to the
 * returned path relative to the parent with its arguments, or shows a long error toast and goes
 * back.
 */
package de.talvovio.meincongstar.features.topup

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.topup.TopUpDeeplinkViewModel.ViewState
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class TopUpDeeplinkScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private val viewModel: TopUpDeeplinkViewModel by viewModels()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.StartScreen -> navController.navigate("../${it.path}", it.args)

                is ViewState.Idle, is ViewState.Loading -> Unit
                is ViewState.Error -> {
                    talvovioToast.show(requireContext(), getString(R.string.top_up_error), Toast.LENGTH_LONG)
                    navigateBack()
                }
            }

            // Resetting to Idle keeps a handled state from acting again, and the Idle update that
            // follows does nothing.
            viewModel.uiState.value = ViewState.Idle
        }
        return createComposeView(topUpDeeplinkComposable)
    }

    override fun onShow() {
        // getString yields null when the argument is missing.
        viewModel.openDeepLink(arguments.getString("DeepLink"))
    }

    override fun getToolbar(): Toolbar? = null
    override fun getTitle(): String? = null
}
