package de.talvovio.meincongstar.features.simcard.book.overview.detail

import android.os.Bundle
import de.talvovio.meincongstar.core.ui.BaseScreen

class MultiSimDetailScreen(arguments: Bundle, flag: Boolean, mode: Int) : BaseScreen(arguments, flag, mode) {

    override fun trackScreen() =
        trackingInstance.trackViewEvent(
            listOf(
                "vertrag",
                "sim-karten-und-esim",
                "multisim-buchen",
                "mehr-details"
            )
        )

    override fun createView(savedInstanceState: Bundle?) = composeView {
        // A missing "details html" argument becomes an empty string, so the view never receives
        // null.
        MultiSimDetailView(arguments.getString("details html").orEmpty())
    }

    companion object
}
