/*
 * Hosts the cash code view in its own activity. The already-inflated view is wrapped in an
 * anonymous ToolbarScreen, that screen is attached to this activity with a navigation entry for
 * the "topup_cash_code" graph node, and the view is then bound to the screen.
 */
package de.talvovio.meincongstar.features.topup.cashcode

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import de.talvovio.injection.Injector
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.core.ui.ToolbarScreen
import de.talvovio.meincongstar.features.main.BaseActivity

class TopUpCashCodeActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.topup_cashcode_activity)
        setupToolbar(findViewById(ViewIds.topUpCashCodeToolbar))
        // The layout's cash code view binds to a screen of this activity: its lifecycle and an
        // entry of the cash code route.
        val view = findViewById<TopUpCashCodeView>(R.id.top_up_cash_code_view)!!
        val navController = Injector.get().get<NavController>()
        // Missing intent extras fall back to an empty Bundle. onCreateView hands back the existing
        // view instead of inflating a new one.
        val screen = object : ToolbarScreen(intent.extras ?: Bundle()) {
            override fun onCreateView(savedInstanceState: Bundle?): View = view
        }
        // The !! throws if the graph has no node with this name. The entry receives the raw
        // extras, which may be null, unlike the screen above.
        screen.attachToHost(this, navController.createEntry(intent.extras, navController.navGraph.findByName("topup_cash_code")!!, null))
        view.bindScreen(screen)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
