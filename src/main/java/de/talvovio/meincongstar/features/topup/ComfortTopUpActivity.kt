/*
 * Comfort top-up screen. It inflates comfort_topup with data binding and hands itself to the
 * binding. openComfortTopUp records a tracking event, then opens the configured top-up URL with a
 * title through externalUrls. Every resume logs a view, and any options item closes the screen.
 */
package de.talvovio.meincongstar.features.topup

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.tracking.trackView
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.databinding.ComfortTopupBinding
import javax.inject.Inject

class ComfortTopUpActivity : BaseActivity() {

    @Inject
    lateinit var externalUrls: ExternalUrls

    @Inject
    lateinit var tracking: Tracking


    private lateinit var dataBinding: ComfortTopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView<ComfortTopupBinding>(this,
            R.layout.comfort_topup)
        dataBinding.setLifecycleOwner(this)
        // Exposes this activity to the layout's binding expressions.
        dataBinding.setActivity(this)

        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))
    }

    fun openComfortTopUp() {
        tracking.trackEvent("guthaben_aufladung",
            TrackingEventType.Action,
            "Weiterleitung Guthaben aufladen Komfort-Aufladung")
        // The URL and title both come from string resources, so changing the target needs no code
        // change.
        externalUrls.openInBrowser(
            this,
            getString(R.string.topup_alphacomm_url),
            getString(R.string.comfort_topup_title)
        )
    }

    /**
     * Finishes on any menu item, not only home, and returns true to consume the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        this.finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        tracking.trackView("Guthaben aufladen",
            "Komfort-Aufladung")
    }
}
