/*
 * Lists legal entries in a RecyclerView and routes taps on them. onCreate builds five UrlItems and
 * registers this activity as the adapter's click listener. Privacy and licences open in-app
 * screens. Every other entry records a navigation tracking event and hands the resolved URL and
 * title to ExternalUrls. onResume records a view event each time the screen comes to the front.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyActivity
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.TalvovioDividerItemDecoration as ListDividerDecoration
import de.talvovio.meincongstar.shared.util.ExternalUrls
import obfuscated.TrackingUtils
import javax.inject.Inject

class LegalActivity : BaseActivity(), UrlListAdapter.OnUrlItemClickListener {

    @Inject
    lateinit var externalUrls: ExternalUrls

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_legal)
        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))
        // The !! throws a NullPointerException if the layout has no view with this id.
        val urls: RecyclerView = findViewById<RecyclerView>(ViewIds.urlList)!!
        urls.layoutManager = LinearLayoutManager(applicationContext)
        urls.addItemDecoration(ListDividerDecoration(this))
        // This activity acts as the click listener, because it implements OnUrlItemClickListener.
        val adapter = UrlListAdapter(this)
        // The privacy and licences items have no URL resource. onItemClick handles both before any
        // branch reads urlRes.
        adapter.setItems(listOf(
                UrlItem(R.string.legal_about, R.string.legal_about_url),
                UrlItem(R.string.legal_privacy),
                UrlItem(R.string.legal_consumer_info, R.string.legal_consumer_info_url),
                UrlItem(R.string.legal_agb, R.string.legal_agb_url),
                UrlItem(R.string.legal_licences)))
        urls.setAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackViewEvent(listOf("Rechtliches", "Rechtliches"))
    }

    override fun onItemClick(view: View, item: UrlItem) {
        val title = item.titleRes
        // Items are told apart by their title string resource id, so titles must be unique within
        // the list.
        when (title) {
            R.string.legal_privacy -> startActivity(Intent(this, PrivacyActivity::class.java))
            R.string.legal_licences -> startActivity(Intent(this, LicencesActivity::class.java))
            // All other entries open their URL externally
            else -> {
                trackLinkClick(title, item)
                val urlString = getString(item.urlRes)
                // The URL and the localized title are both resolved from resources before they are
                // passed on.
                externalUrls.buildTitledIntent(this, urlString, getString(title))
            }
        }
    }

    /**
     * The action label joins a fixed prefix with the localized title. The target URL goes through
     * TrackingUtils.sanitizeUrl before it is sent.
     */
    private fun trackLinkClick(title: Int, item: UrlItem) {
        tracker.trackEvent(
                "navigation",
                TrackingEventType.Action,
                "Linkverweis: " + resources.getString(title),
                mapOf(
                        "typ" to "interner Webverweis",
                        "ziel" to TrackingUtils.sanitizeUrl(resources.getString(item.urlRes))))
    }

    /**
     * Every menu item, including the home button, closes the screen.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
