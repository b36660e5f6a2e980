/*
 * Inflates the licences layout and looks up its toolbar, version line and licence text once, then
 * holds them for the caller.
 */
package de.talvovio.meincongstar.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R

/**
 * Layout "licences": the toolbar, the app version line and the licence text.
 */
class LicencesBinding private constructor(val root: View) {
    /**
     * The !! makes construction throw at once when an id is missing from the layout, instead of
     * failing on first use.
     */
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.licences_toolbar)!!
    val versionText: TextView = root.findViewById<TextView>(R.id.tv_licences_app_version)!!
    val licencesText: TextView = root.findViewById<TextView>(R.id.tv_licences_text)!!

    companion object {
        fun inflate(inflater: LayoutInflater): LicencesBinding =
            LicencesBinding(inflater.inflate(R.layout.licences, null, false))
    }
}
