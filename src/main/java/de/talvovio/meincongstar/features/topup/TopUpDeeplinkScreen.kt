package de.talvovio.meincongstar.features.topup

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.topup.TopUpDeeplinkViewModel.Action
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.Inject2
import obfuscated.NavigationOptions

class TopUpDeeplinkScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject2
    lateinit var talvovioToast: TalvovioToast

    private val viewModel: TopUpDeeplinkViewModel by createViewModel()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.action.observe(viewLifecycleOwner) {
            when (it) {
                is Action.Close -> close()
                is Action.Navigate -> {
                    prepareNavigation(NavigationOptions(null))
                    navController().navigate(route = it.route, navOptions = NavigationOptions(null))
                }

                is Action.Idle -> Unit
                is Action.Error -> {
                    // Shows the error before closing because the toast needs this screen's
                    // context.
                    talvovioToast.show(requireContext(), getString(R.string.top_up_error), 1)
                    close()
                }
            }

            // Reset to Idle after handling so a re-delivered value on reattach does not close or
            // navigate twice.
            viewModel.action.value = Action.Idle
        }
        return asComposeView(topUpDeeplinkComposable)
    }

    override fun onResume() {
        // Runs on every resume, not once in onCreateView, so the deep link is resolved again when
        // the screen returns.
        viewModel.openDeepLink()
    }

    override fun getToolbar(): Toolbar? = null
    override fun getTitle(): String? = null
}
