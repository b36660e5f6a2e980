package de.talvovio.meincongstar.features.topup.cashcode

import android.os.Bundle
import android.view.MenuItem
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseActivity

/**
 * Shows only a static layout with a toolbar; the screen has no logic of its own.
 */
class TopUpCashCodeActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.topup_cashcode_activity)
        setupToolbar(findViewById(ViewIds.topUpCashCodeToolbar))
    }

    /**
     * Any toolbar item press acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
