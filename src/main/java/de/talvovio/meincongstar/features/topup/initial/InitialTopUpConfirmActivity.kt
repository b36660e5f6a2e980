package de.talvovio.meincongstar.features.topup.initial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.InitialTopUpConfirmBinding
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.topup.TopUpActivity
import de.talvovio.meincongstar.features.topup.mars.TopUpAmountType
import de.talvovio.meincongstar.features.topup.success.TopUpSuccessActivity
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.util.TalvovioToast

import javax.inject.Inject

/**
 * Confirm the initial top up process.
 */
class InitialTopUpConfirmActivity : BaseActivity() {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    @Inject lateinit var viewModel: InitialTopUpConfirmViewModel
    lateinit var dataBinding: InitialTopUpConfirmBinding

    private var alertDialog: TalvovioAlertDialog? = null

    private var busy = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These keys must match the ones written in createIntent.
        viewModel.knownBankAccount = intent.getBooleanExtra("extra known bank account", false)
        viewModel.iban = intent.getStringExtra("extra iban").orEmpty()
        viewModel.bic = intent.getStringExtra("extra bic").orEmpty()

        // Mirrors the view model's loading state so back navigation can be blocked while a request
        // runs.
        viewModel.loadingField.observe(this) { loading -> busy = loading }

        viewModel.initialTopUpSuccessField.observe(this) { initialTopUpSuccess ->
            // Can be only set to true
            if (initialTopUpSuccess == true) startSuccessActivity() }

        viewModel.initialTopUpErrorField.observe(this) { error ->
            // Can be only set to true
            if (error == true) buildTopUpErrorDialog() }

        viewModel.refreshErrorField.observe(this) { error ->
            // Can be only set to true
            if (error == true) buildLogoutErrorDialog() }

        // The binding follows this activity's lifecycle and reads everything from the view model.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.initial_top_up_confirm)
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = viewModel

        setSupportActionBar(findViewById(R.id.initial_top_up_confirm_toolbar))
    }

    /**
     * While busy, leaving is refused with a toast, so the top up or refresh cannot be left halfway
     * from this screen.
     */
    override fun onBackPressed() {
        if(busy)
            talvovioToast.show(this, getString(R.string.initial_top_up_confirm_busy), Toast.LENGTH_SHORT)
        else
            finish()
    }

    /**
     * Every menu item, including the toolbar's up button, goes through the back handling, so the
     * busy guard applies there too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun getModules(): List<Any> = listOf(
                InitialTopUpConfirmActivityModule()
        )

    private fun startSuccessActivity() {
        Intent(this, TopUpSuccessActivity::class.java).apply {
            putExtra("intent initial topup", true)
            // The success screen is always told the amount is FIFTEEN, whatever was submitted.
            putExtra("TopUpAmount", TopUpAmountType.FIFTEEN.displayValue)
            startActivity(this)
        }
        // Finished so that back from the success screen does not return here.
        finish()
    }

    private fun buildTopUpErrorDialog() {
        val builder = TalvovioAlertDialogBuilder(this).apply {
            setMessage(getString(R.string.error_dialog_message))
            setTitle(getString(R.string.error_dialog_header))
            // Not cancelable, so the user must either retry or leave.
            setCancelable(false)
            setPositiveButton(getString(R.string.open_link_dialog_retry)) { _ -> viewModel.submitInitialTopUp() }
            setNegativeButton(R.string.dialog_negative) { _ ->
                viewModel.refreshCustomer(true)

                Intent(this@InitialTopUpConfirmActivity, TopUpActivity::class.java).apply {
                    startActivity(this)
                }
                finish()
            }
        }
        // Only the most recent dialog is kept in this field.
        alertDialog = builder.create()
        alertDialog?.run {
            if (!isShowing()) show()
        }
    }

    private fun buildLogoutErrorDialog() {
        val builder = TalvovioAlertDialogBuilder(this).apply {
            setMessage(getString(R.string.error_dialog_message))
            setTitle(getString(R.string.error_dialog_header))
            setCancelable(false)
            // Retrying the refresh non-silently lets success or failure be reported again.
            setPositiveButton(R.string.open_link_dialog_retry) { _ -> viewModel.refreshCustomer(false) }
            setNegativeButton(R.string.open_link_dialog_logout) { _ -> logout() }
        }
        alertDialog = builder.create()
        alertDialog?.run {
            if (!isShowing()) show()
        }
    }

    companion object {

        /**
         * Builds the only set of extras that onCreate reads.
         */
        fun createIntent(context: Context, iban: String, bic: String, knownBankAccount: Boolean) : Intent {
            return Intent(context, InitialTopUpConfirmActivity::class.java).apply {
                putExtra("extra iban", iban)
                putExtra("extra bic", bic)
                putExtra("extra known bank account", knownBankAccount)
            }
        }
    }

}
