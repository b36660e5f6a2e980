/*
 * Shows a detail view built from an HTML string passed in the arguments under "details html", and
 * sends a view tracking event whenever the screen is shown.
 */
package de.talvovio.meincongstar.features.simcard.book.overview.detail

import android.os.Bundle
import de.talvovio.meincongstar.core.ui.BaseScreen

class MultiSimDetailScreen(arguments: Bundle) : BaseScreen(arguments, false) {

    override fun onShow() {
        tracking.trackViewEvent(
            listOf(
                "vertrag",
                "sim-karten-und-esim",
                "multisim-buchen",
                "mehr-details"
            )
        )
    }

    override fun onCreateView(savedInstanceState: Bundle?) = composeView {
        // A missing argument yields an empty string instead of null.
        MultiSimDetailView(arguments.getString("details html").orEmpty())
    }

    companion object
}
