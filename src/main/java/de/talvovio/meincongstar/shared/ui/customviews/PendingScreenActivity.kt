/*
 * Activity that shows the pending screen layout with a toolbar set up through the base activity.
 * Selecting any options item, including the toolbar's up button, triggers back navigation before
 * the base class also handles the selection.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseActivity

class PendingScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.pending_screen)
        setupToolbar(
            findViewById<Toolbar>(ViewIds.toolbar)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
