package de.talvovio.meincongstar.features.simcard.book.success

import android.os.Bundle
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.WebTokenGenerator
import obfuscated.Inject2

/**
 * Always passes false and 6 to the base screen, so callers supply only the arguments bundle.
 */
internal class BookSimCardSuccessScreen(
    arguments: Bundle
) : BaseScreen(
    arguments, false, 6
) {

    @Inject2
    lateinit var webTokenGenerator: WebTokenGenerator

    val viewModel by viewModels<BookSimCardSuccessViewModel>()

    override fun trackScreen() = trackingInstance.trackViewEvent(
        listOf(
            "vertrag",
            "sim-karten-und-esim",
            "multisim-buchen",
            "buchung-erfolgreich"
        )
    )

    /**
     * Leaves the success screen for the SIM card overview list route instead of the base screen's
     * default overview.
     */
    override fun navigateToOverview() =
        viewModel.navController.navigate("/contract/sim_card_overview_list")

    override fun createView(savedInstanceState: Bundle?) = composeView {
        BookSimCardSuccessView(viewModel)
    }
}
