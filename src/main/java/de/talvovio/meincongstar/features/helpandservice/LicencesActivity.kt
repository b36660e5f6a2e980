/*
 * Shows an app version line and the licence text, both rendered from HTML string resources, under
 * a toolbar whose navigation button closes the screen. A view event is tracked on each resume.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.databinding.LicencesBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.util.HtmlHelper

class LicencesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LicencesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The clicked view is ignored. Any navigation click finishes the activity.
        binding.toolbar.setNavigationOnClickListener { handleNavigationClick(it) }
        // A fixed version literal is formatted into the string resource first, and the result is
        // then rendered as HTML.
        binding.versionText.setText(HtmlHelper.fromHtml(getString(R.string.licences_app_version, "3.5.7"), this))
        binding.licencesText.setText(HtmlHelper.fromHtml(getString(R.string.licences_text), this))
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so returning to this screen records the view again.
        tracker.trackViewEvent(listOf("Rechtliches", "Lizenzen"))
    }

    private fun handleNavigationClick(view: View) {
        finish()
    }
}
