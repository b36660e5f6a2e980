/*
 * Hosts the Compose legal page in a classic screen, titled with the service_legal string.
 */
package de.talvovio.meincongstar.features.legal

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.features.helpandservice.LegalView

/**
 * The "legal" route, opened from the service screen: the legal page's entries.
 */
class LegalScreen(arguments: Bundle) : BaseScreen(arguments) {

    override fun onCreateView(savedInstanceState: Bundle?): View = composeView { LegalView() }

    override fun getTitle(): String = getString(R.string.service_legal)

    override fun onShow() {
        // Reports the page view under these two content groups each time onShow runs.
        tracking.trackViewEvent(listOf("hilfe-und-service", "rechtliches"))
    }
}
