/*
 * Success screen shown after a multi-SIM booking: it sends a view tracking event when shown and
 * renders composable content whose callback sends the user to the SIM card overview list.
 */
package de.talvovio.meincongstar.features.simcard.book.success

import android.os.Bundle
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.models.webtoken.WebTokenRepository
import javax.inject.Inject

/**
 * Always passes false to the base screen, so callers supply only the arguments bundle.
 */
internal class BookSimCardSuccessScreen(
    arguments: Bundle
) : BaseScreen(
    arguments, false
) {

    @Inject
    lateinit var webTokenGenerator: WebTokenRepository

    val viewModel by viewModels<BookSimCardSuccessViewModel>()

    override fun onShow() = tracking.trackViewEvent(
        listOf(
            "vertrag",
            "sim-karten-und-esim",
            "multisim-buchen",
            "buchung-erfolgreich"
        )
    )

    /**
     * Passed to the content as its callback; the route is a fixed string and does not depend on
     * the screen's arguments.
     */
    fun navigateToOverview() =
        navController.navigate("/contract/sim_card_overview_list")

    override fun onCreateView(savedInstanceState: Bundle?) = composeView {
        BookSimCardSuccessScreen { navigateToOverview() }
    }
}
