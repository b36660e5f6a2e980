/*
 * Shows the SIM-activation tutorial screen and turns the view model's next-step events into
 * navigation. Button clicks in the bound layout reach AddSimCardTutorialViewModel through data
 * binding; the view model posts a NextStepEvent, and handleNextStep maps it to starting the
 * create-customer screen, starting the confirm screen, or showing a mismatch dialog. Extras from
 * the launching intent are forwarded unchanged to the next activity. A view is tracked on every
 * resume.
 */
package de.talvovio.meincongstar.features.activatesim

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmActivity
import de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerActivity
import de.talvovio.meincongstar.features.main.BaseActivity

import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder

import de.talvovio.meincongstar.databinding.AddSimCardTutorialBinding
import de.talvovio.meincongstar.shared.tracking.trackView

class AddSimCardTutorialActivity : BaseActivity() {

    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<AddSimCardTutorialViewModel>()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: AddSimCardTutorialBinding
    /**
     * Null until the first mismatch event, then reused.
     */
    private var dialog: TalvovioAlertDialog? = null

    /**
     * Every menu item, including the toolbar's up arrow, acts as back; returning true marks the
     * item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        finish()
    }

    fun isNavigationEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is bound to this activity's lifecycle, so events arrive only while it is
        // started, and LiveEvent hands each posted event to the observer once.
        viewModel.nextStepEvents.observe(this, Observer { handleNextStep(it) })

        dataBinding = DataBindingUtil.setContentView(this, R.layout.add_sim_card_tutorial)
        dataBinding.setAddSimCardTutorialViewModel(viewModel)
        // The toolbar is looked up only after setContentView, because before that the view does
        // not exist yet.
        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs in onResume, so returning from a later screen counts as a new view.
        tracker.trackView(
            "SIM Aktivierung",
            "Prepaid Legitimation: Prepaid-Karte aktivieren - nicht eingeloggt"
        )
    }

    private fun handleNextStep(nextStep: AddSimCardTutorialViewModel.NextStepEvent) {
        when (nextStep) {
            AddSimCardTutorialViewModel.NextStepEvent.NAVIGATE_TO_CREATE_CUSTOMER -> navigateToCreateCustomer()
            AddSimCardTutorialViewModel.NextStepEvent.NAVIGATE_TO_CONFIRM -> navigateToConfirm()
            AddSimCardTutorialViewModel.NextStepEvent.NAVIGATE_TO_LOGIN -> showMismatchDialog()
        }
    }

    private fun navigateToCreateCustomer() {
        // Missing extras are read as null and passed on as null. Only this path also forwards the
        // product id.
        startActivity(Intent(this, CreateCustomerActivity::class.java).also {
            it.putExtra("EXTRA_ADD_POS_MSISDN", intent.getParcelableExtra<Parcelable>("EXTRA_ADD_POS_MSISDN"))
            it.putExtra("EXTRA_ADD_POS_PUK", intent.getStringExtra("EXTRA_ADD_POS_PUK"))
            it.putExtra("EXTRA_ADD_POS_PRODUCT_ID", intent.getStringExtra("EXTRA_ADD_POS_PRODUCT_ID"))
            it.putExtra("EXTRA_PRODUCT_INFO", intent.getParcelableExtra<Parcelable>("EXTRA_PRODUCT_INFO"))
        })
    }

    private fun navigateToConfirm() {
        startActivity(Intent(this, AddSimCardConfirmActivity::class.java).also {
            it.putExtra("EXTRA_ADD_POS_MSISDN", intent.getParcelableExtra<Parcelable>("EXTRA_ADD_POS_MSISDN"))
            it.putExtra("EXTRA_ADD_POS_PUK", intent.getStringExtra("EXTRA_ADD_POS_PUK"))
            it.putExtra("EXTRA_PRODUCT_INFO", intent.getParcelableExtra<Parcelable>("EXTRA_PRODUCT_INFO"))
        })
    }

    private fun showMismatchDialog() {
        if (dialog == null) {
            // Built only once, so repeated mismatch events reuse one dialog. Because it cannot be
            // cancelled, back or an outside touch does not close it, and the user must pick a
            // button.
            dialog = TalvovioAlertDialogBuilder(this)
                .setTitle(getString(R.string.add_sim_card_msisdn_doesnt_match_customer_error_title))
                .setMessage(getString(R.string.add_sim_card_msisdn_doesnt_match_customer_error_message))
                .setCancelable(false)
                .setPositiveButton(
                    getString(R.string.add_sim_card_msisdn_doesnt_match_customer_error_positive_btn)
                ) { _ ->
                    viewModel.onMismatchConfirmed()
                    // The view model is told to log out before the user is sent to login.
                    navigateToLogin()
                }
                .setNegativeButton(getString(R.string.dialog_negative)) { _ ->
                    viewModel.onMismatchDismissed()
                }
                .create()
        }
        // Runs for the cached dialog as well, so each mismatch event shows it again.
        dialog?.show()
    }
}
