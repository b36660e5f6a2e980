/*
 * Shows the confirmation after a top-up. The title, subline and description strings are chosen by
 * whether the intent marks the top-up as cash-code, and the "TopUpAmount" extra fills in the
 * amount. A view is tracked on every resume. The close button, toolbar and back all go to
 * TopUpActivity with FLAG_ACTIVITY_CLEAR_TOP and finish this screen.
 */
package de.talvovio.meincongstar.features.topup.success

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.topup.TopUpActivity
import de.talvovio.meincongstar.shared.util.NetworkUtils
import de.talvovio.meincongstar.shared.util.TextFormatter
import javax.inject.Inject

/**
 * Success Activity shown when a topup has been made.
 */
class TopUpSuccessActivity : BaseActivity(){

    companion object {
        /**
         * A missing extra reads as false, which selects the regular top-up texts.
         */
        const val INTENT_IS_CASH_CODE_TOPUP = "intent top up cash code"
    }

    @Inject
    lateinit var tracking: Tracking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.topup_success)
        setupViews()
        findViewById<Button>(ViewIds.close)!!.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        tracking.trackView("Guthaben aufladen", "Guthaben aufladen - Best\u00e4tigung")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    private fun setupViews() {
        val hasCashTopUp = intent.getBooleanExtra(INTENT_IS_CASH_CODE_TOPUP, false)
        // This is the format argument for the strings. The cash-code variants are the ones named
        // without amount.
        val amount = intent.getStringExtra("TopUpAmount")

        // Holds the title resource: the cash-code title when hasCashTopUp is true, otherwise the
        // regular success title.
        val hasBankAccount = if (hasCashTopUp) {
            R.string.top_up_cash_code_title
        } else {
            R.string.topup_success_title
        }

        val hasBankAccount2 = if (hasCashTopUp) {
            R.string.topup_success_subline_without_amount
        } else {
            R.string.topup_success_subline
        }

        setupToolbar(findViewById(ViewIds.success_toolbar), getString(hasBankAccount), R.drawable.ic_close_white)

        // Only the subline goes through TextFormatter; the description below is set as plain
        // formatted text.
        val subline = TextFormatter.format(this, getString(hasBankAccount2, amount))

        val detailView = findViewById<TextView>(ViewIds.topup_subline)!!
        detailView.text = subline

        val hasBankAccount3 = if (hasCashTopUp) {
            R.string.topup_success_description_without_amount
        } else {
            R.string.topup_success_description
        }

        val description = findViewById<TextView>(ViewIds.topup_description)!!
        description.text = getString(hasBankAccount3, amount)

        val cashCodeText = findViewById<TextView>(ViewIds.cash_code_info)!!
        // The cash-code hint shows only if NetworkUtils.isAvailable() returns true and the top-up
        // is cash-code. This is checked once, in onCreate.
        cashCodeText.isVisible = NetworkUtils.isAvailable() && hasCashTopUp

    }

    override fun onBackPressed() {
        val intent = Intent(this, TopUpActivity::class.java)
        // With CLEAR_TOP, an existing TopUpActivity in the task gets the activities above it
        // removed. finish() still closes this screen when no such instance exists.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }
}
