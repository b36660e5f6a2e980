package de.talvovio.meincongstar.features.simcard.overview_list

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.viewModels
import obfuscated.HintOverlay

class SimCardListScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel by viewModels<SimCardListViewModel>()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                SimCardListViewModel.NavigationEvent.Back -> {
                    findNavController().popBackStack()
                }
                is SimCardListViewModel.NavigationEvent.BookSimCard -> {
                    findNavController().navigate(
                        "book_sim_card",
                        Bundle().apply {
                            // Both destinations read the product name under the same key, which
                            // has to match the key the target screens read.
                            putString("productname argument", event.productName)
                            putString("option", event.option)
                        }
                    )
                }
                is SimCardListViewModel.NavigationEvent.ManageSimCard -> {
                    findNavController().navigate(
                        "manage_sim_card",
                        Bundle().apply {
                            putParcelable("argument_sim_card", event.simCard)
                            putString("productname argument", event.productName)
                        }
                    )
                    // The hint overlay is shown after the navigate call, so it is layered over the
                    // manage screen.
                    if (event.showHint) {
                        findNavController().showOverlay(HintOverlay(screenEntry))
                    }
                }
            }
        }

        // The screen view is a compose view; navigation is handled above through LiveData observed
        // on the view lifecycle.
        return createComposeView(page = {
            SimCardListScreen(viewModel = viewModel)
        })
    }

    override fun onResume() {
        // Refreshed on every resume, so data changed on the book or manage screens shows when
        // returning to the list.
        viewModel.refresh()
        uiTracker.trackPageView(listOf("vertrag", "SIM-Karten und eSIM"))
    }
}
