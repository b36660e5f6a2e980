/*
 * Confirms a top-up and turns the view model's next actions into navigation or dialogs. Success
 * opens the success screen with the view model's amount and closes this one. A failed top-up
 * offers a retry or leaves, and a failed load offers a retry or logout. The view model's
 * topUpInProgress flag blocks leaving while a top-up runs, and declining a retry clears that flag
 * before finishing.
 */
package de.talvovio.meincongstar.features.topup.confirm

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmViewModel.NextViewAction
import de.talvovio.meincongstar.features.topup.success.TopUpSuccessActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.TopupConfirmBinding
import javax.inject.Inject

class TopUpConfirmActivity : BaseActivity() {

    private lateinit var dataBinding: TopupConfirmBinding
    /**
     * Created once and reused. Its buttons either retry the top-up or give up and close the
     * screen.
     */
    private var retryDialog: TalvovioAlertDialog? = null
    private var logoutDialog: TalvovioAlertDialog? = null

    val viewModel: TopUpConfirmViewModel by viewModels()

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private fun handleNextViewAction(it: NextViewAction) = when (it) {
        NextViewAction.SHOW_RETRY_TOP_UP_POPUP -> showRetryTopUpPopup()
        NextViewAction.SHOW_RETRY_LOAD_POPUP -> showRetryLoadPopup()
        NextViewAction.TOP_UP_SUCCEEDED -> navigateToSuccess()
    }

    private fun navigateToSuccess() {
        // finish() after startActivity removes this screen from the back stack, so back from the
        // success screen does not return here.
        Intent(this, TopUpSuccessActivity::class.java)
            .putExtra("TopUpAmount", viewModel.amount)
            .also { startActivity(it) }
        finish()
    }

    // Built anew on every call, unlike the retry top-up dialog
    private fun showRetryLoadPopup() {
            logoutDialog = TalvovioAlertDialogBuilder(this)
                .setMessage(getString(R.string.error_dialog_message))
                .setTitle(getString(R.string.error_dialog_header))
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_retry) { viewModel.setRetryLoadAllowed(false) }
                .setNegativeButton(R.string.open_link_dialog_logout) { logout() }
                .create()
        logoutDialog?.show()
    }

    private fun showRetryTopUpPopup() {
        if (retryDialog == null) {
            retryDialog = TalvovioAlertDialogBuilder(this)
                .setMessage(getString(R.string.error_dialog_message))
                .setTitle(getString(R.string.error_dialog_header))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_retry)) { viewModel.retryTopUp() }
                .setNegativeButton(getString(R.string.dialog_negative)) {
                    // Clears the in-progress flag before finish(), because onBackPressed would
                    // otherwise keep refusing to leave.
                    viewModel.setRetryLoadAllowed(true)
                    viewModel.topUpInProgress.value = false
                    finish()
                }
                .create()
        }
        retryDialog?.show()
    }

    // Leaving the screen is blocked while a top-up is running
    override fun onBackPressed() {
        // The !! throws if topUpInProgress has no value yet. While it is true, only a short toast
        // appears and the activity stays open.
        if (viewModel.topUpInProgress.value!!) talvovioToast.show(this, getString(R.string.topup_back_navigation_blocked), Toast.LENGTH_SHORT)
        else {
            finish()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the layout is set, so the first action can already reach the dialogs
        // once the activity is started.
        viewModel.nextViewAction.observe(this) {
            handleNextViewAction(it)
        }

        dataBinding = DataBindingUtil.setContentView(this, R.layout.topup_confirm)
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = viewModel

        setupToolbar(dataBinding.toolbar, viewModel.toolbarTitle)
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it is blocked during a running top-up
     * in the same way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    companion object {
    }
}
