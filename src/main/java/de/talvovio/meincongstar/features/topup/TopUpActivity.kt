/*
 * Top-up overview screen inside the navigation drawer. It binds topup_view to TopUpViewModel and
 * observes the model's NextViewAction values. Four actions build an Intent that is started at the
 * end of handleNextViewAction. The other four act directly and return early: the comfort screen,
 * the retry dialog, the snackbar and finishing. The retry dialog feeds back into the model through
 * retry().
 */
package de.talvovio.meincongstar.features.topup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawer
import de.talvovio.meincongstar.features.topup.TopUpViewModel.NextViewAction
import de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity
import de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeActivity
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmActivity
import de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitActivity
import de.talvovio.meincongstar.features.topup.mars.TopUpAmountType
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.TopupBinding
import javax.inject.Inject

class TopUpActivity : ActivityWithNavigationDrawer() {

    /**
     * Scoped to this activity, so the model survives configuration changes.
     */
    private val viewModel: TopUpViewModel by viewModels<TopUpViewModel>()

    @Inject
    lateinit var tracking: Tracking

    private var errorDialog: TalvovioAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looked up after super.onCreate; the !! throws if topup_view is missing, and a null
        // binding just skips the setup.
        val topUpBinding = DataBindingUtil.bind<TopupBinding>(findViewById<View>(R.id.topup_view)!!)
        topUpBinding?.let {
            it.setLifecycleOwner(this)
            it.setViewModel(viewModel)
        }

        // Lifecycle-bound, so actions are only delivered while the activity is at least started.
        viewModel.getNextViewAction().observe(
            this
        ) { this.handleNextViewAction(it) }
    }

    /**
     * Every branch either yields an Intent or returns, so reaching startActivity always means one
     * of the four navigation actions.
     */
    private fun handleNextViewAction(nextViewAction: NextViewAction) {
        val intent: Intent?
        intent = when (nextViewAction) {
            NextViewAction.NAVIGATE_TO_DIRECT_DEBIT -> Intent(
                this,
                TopUpDirectDebitActivity::class.java
            )
            // The initial top-up always passes the FIFTEEN display value together with
            // IntentIsInitialTopUp set to true.
            NextViewAction.NAVIGATE_TO_INITIAL_TOP_UP -> {
                val intent = Intent(this, TopUpConfirmActivity::class.java)
                intent.putExtra(
                    "TopUpAmount",
                    TopUpAmountType.FIFTEEN.displayValue
                )
                intent.putExtra("IntentIsInitialTopUp", true)
                intent
            }
            NextViewAction.NAVIGATE_TO_ADD_BANK_ACCOUNT -> Intent(
                this,
                TopUpAddBankAccountActivity::class.java
            )
            NextViewAction.NAVIGATE_TO_CASH_CODE -> Intent(
                this,
                TopUpCashCodeActivity::class.java
            )
            NextViewAction.NAVIGATE_TO_COMFORT_TOP_UP -> {
                openComfortTopUp()
                return
            }
            NextViewAction.SHOW_LOAD_FAILED_RETRY_POPUP -> {
                showLoadFailedRetryDialog()
                return
            }
            NextViewAction.SHOW_CASH_CODE_IS_UNAVAILABLE -> {
                showCashCodeUnavailableSnackbar()
                return
            }
            NextViewAction.FINISH_ACTIVITY -> {
                finish()
                return
            }
        }
        startActivity(intent)
    }

    /**
     * Supplies the layout, toolbar and checked drawer item to the drawer base class.
     */
    override fun getContentLayoutId(): Int = R.layout.topup

    override fun getToolbarId(): Int {
        return R.id.topup_toolbar
    }

    override fun getCheckedItemId() = R.id.drawer_item_topup

    private fun openComfortTopUp() {
        startActivity(Intent(this, ComfortTopUpActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        tracking.trackView("Guthaben aufladen",
            "Guthaben aufladen - Übersicht")
    }

    private fun showCashCodeUnavailableSnackbar() {
        // The cast throws a ClassCastException if the coordinator view is not a LinearLayout.
        Snackbar.make(findViewById<View>(ViewIds.talvovioCoordinator) as LinearLayout,
            R.string.top_up_cash_code_unavailable, Snackbar.LENGTH_LONG).show()
    }

    private fun showLoadFailedRetryDialog() {
        // Built once and reused. Because it is not cancelable, the user must choose retry or the
        // empty negative handler.
        if (errorDialog == null) errorDialog = TalvovioAlertDialogBuilder(this).run {
            setMessage(getString(R.string.error_dialog_message))
            setTitle(getString(R.string.error_dialog_header))
            setCancelable(false)
            setPositiveButton(R.string.dialog_retry) {
                viewModel.retry()
            }
            setNegativeButton(R.string.dialog_negative) { }
            create()
        }
        errorDialog?.show()
    }
}
