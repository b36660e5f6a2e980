/*
 * Runs the SIM-activation step where the user picks a username and password. It binds the layout
 * to CreateLoginViewModel and then handles each NextAction the view model emits. A navigation
 * action starts the confirmation screen, passing the updated customer data and the product info as
 * extras. An error action shows a retry dialog that cannot be cancelled. Retry calls
 * viewModel.login() again, so the whole check runs once more.
 */
package de.talvovio.meincongstar.features.activatesim.createlogin

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.CreateLoginBinding
import de.talvovio.meincongstar.shared.tracking.trackView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmActivity
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder

class CreateLoginActivity : BaseActivity() {

    val viewModel: CreateLoginViewModel by viewModels()
    private lateinit var binding: CreateLoginBinding
    private var errorDialog: TalvovioAlertDialog? = null

    /**
     * Finishes at once and does not delegate to the superclass.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Every menu item, not only the toolbar home button, is treated as back and reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.create_login)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout, such as loading and the field
        // values, would not update the views.
        binding.lifecycleOwner = this

        setupToolbar(findViewById<Toolbar>(ViewIds.TOOLBAR))

        // nextAction is a LiveEvent, so each emitted action reaches this handler once rather than
        // being re-delivered like plain LiveData.
        viewModel.nextAction.observe(this) { nextAction ->
            handleNextAction(nextAction)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from the confirmation screen is tracked as
        // another view.
        tracker.trackView("SIM Aktivierung", "Prepaid Legitimation Neukunde: Benutzerkonto Logindaten")
    }

    private fun handleNextAction(nextAction: CreateLoginViewModel.NextAction) {
        when (nextAction.type) {
            CreateLoginViewModel.NextActionType.NAVIGATE_TO_CONFIRM_PAGE -> {
                navigateToConfirmPage(nextAction)
            }
            CreateLoginViewModel.NextActionType.SHOW_GENERAL_ERROR -> {
                showGeneralErrorDialog()
            }
        }
    }

    private fun navigateToConfirmPage(nextAction: CreateLoginViewModel.NextAction) {
        Intent(this, AddSimCardConfirmActivity::class.java).apply {
            // These keys match the ones CreateLoginViewModel reads from its SavedStateHandle.
            putExtra("extra create customer data", nextAction.customerData)
            putExtra("EXTRA_PRODUCT_INFO", nextAction.productInfo)
            startActivity(this)
        }
    }

    private fun showGeneralErrorDialog() {
        // The dialog is built once and then reused, so repeated errors show the same instance
        // again instead of stacking new dialogs.
        if (errorDialog == null) {

            val builder = TalvovioAlertDialogBuilder(this).apply {
                setMessage(getString(R.string.error_dialog_message))
                setTitle(getString(R.string.error_dialog_header))
                // Because it cannot be cancelled, the user must press either retry or the negative
                // button, which only dismisses it.
                setCancelable(false)
                setPositiveButton(getString(R.string.dialog_retry)) { viewModel.login() }
                setNegativeButton(getString(R.string.dialog_negative), null)
            }
            errorDialog = builder.create()
        }
        errorDialog?.show()
    }


    fun isDrawerEnabled(): Boolean {
        return false
    }

    companion object

}
