/*
 * Shows the order confirmation screen for an option change and reacts to the order flow driven by
 * ConfirmOrderViewModel. onCreate subscribes to the view model's events and then inflates the
 * layout. It hands the layout both the view model and this activity, so the layout's buttons and
 * links call the public methods here. Order failures open non-cancelable dialogs whose buttons
 * either call performOrder again or log out. Back navigation follows the view model's
 * exitStrategy, and errorDialog holds the open dialog until one of its buttons is pressed.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.features.options.OptionsActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.ButtonStyler
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.ConfirmOrderBinding
import de.talvovio.meincongstar.core.tracking.Tracking
import javax.inject.Inject

class ConfirmOrderActivity : BaseActivity() {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    @Inject
    lateinit var externalUrls: ExternalUrls

    @Inject
    lateinit var tracking: Tracking

    val viewModel: ConfirmOrderViewModel by viewModels()

    private var errorDialog: TalvovioAlertDialog? = null

    lateinit var dataBinding: ConfirmOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.retryEvent.observe(this) {
            returnToOptions()
        }

        // A showProgressEvent is answered by ending the session through logout(), and a
        // reloadEvent by the retry dialog.
        viewModel.showProgressEvent.observe(this) {
            logout()
        }

        viewModel.reloadEvent.observe(this) {
            showRetryDialog()
        }

        viewModel.orderFailedEvent.observe(this) {
            showOrderFailureDialog()
        }

        viewModel.orderCompletedEvent.observe(this) {
            showSuccessToast()
        }

        // Null values are skipped, including the one written back by showToastMessage, so each
        // message is toasted once.
        viewModel.errorMessage.observe(this) { message ->
            message?.let { showToastMessage(it) }
        }

        // The layout binds both viewModel and activity, and lifecycleOwner lets its LiveData
        // expressions update while this activity is active.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.confirm_order)
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = viewModel
        dataBinding.activity = this

        // Both switches get the primary color, and the !! makes onCreate throw if the layout lacks
        // either view id.
        ButtonStyler.styleSwitch(
            ContextCompat.getColor(this, R.color.talvovio_primary),
            findViewById<SwitchCompat>(ViewIds.termsSwitch)!!
        )

        ButtonStyler.styleSwitch(
            ContextCompat.getColor(this, R.color.talvovio_primary),
            findViewById<SwitchCompat>(ViewIds.withdrawalSwitch)!!
        )
    }

    private fun returnToOptions() {
        val intent = Intent(this, OptionsActivity::class.java)
        // CLEAR_TOP removes the activities above an existing OptionsActivity in the task, and
        // finish() then ends this one as well.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun showOrderFailureDialog() {
        errorDialog = TalvovioAlertDialogBuilder(this)
            .setMessage(getString(R.string.error_dialog_message))
            .setTitle(getString(R.string.error_dialog_header))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.dialog_positive)) { _ ->
                errorDialog = null
                // The retry gets an error handler that, if it is called, starts one further
                // performOrder using the view model's retryErrorHandler.
                viewModel.performOrder(errorHandler = {
                    viewModel.performOrder(viewModel.retryErrorHandler())
                })
            }.create()
        errorDialog?.show()
    }

    private fun showSuccessToast() {
        talvovioToast.showSuccess(this, getString(R.string.confirm_order_success), Toast.LENGTH_LONG)
    }

    /**
     * Offers two ways out of a failed order: retry with retryErrorHandler, or log out.
     * setCancelable(false) keeps the user from dismissing the dialog without choosing one.
     */
    private fun showRetryDialog() {
        errorDialog = TalvovioAlertDialogBuilder(this)
            .setMessage(getString(R.string.error_dialog_message))
            .setTitle(getString(R.string.error_dialog_header))
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_retry) { _ ->
                errorDialog = null
                viewModel.performOrder(viewModel.retryErrorHandler())
            }.setNegativeButton(R.string.open_link_dialog_logout) { _ ->
                errorDialog = null
                logout()
            }.create()
        errorDialog?.show()
    }

    private fun showToastMessage(message: String) {
        talvovioToast.showError(this, message, Toast.LENGTH_LONG)
        // the message is shown once, then cleared
        viewModel.errorMessage.value = null
    }

    fun openTermsLink() {
        // The click is tracked before the link opens, and the tracked target is derived from the
        // same URL resource that is then opened.
        tracking.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Linkverweis: AGB anzeigen",
            mapOf(
                Pair("typ", "interner Webverweis"),
                Pair("ziel", tracking.formatLinkTarget(getString(R.string.legal_agb_url)))
            )
        )
        val url = getString(R.string.legal_agb_url)
        externalUrls.openUrl(this, url)
    }

    fun openWithdrawalLink() {
        // Same sequence as openTermsLink, applied to the withdrawal URL.
        tracking.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Linkverweis: Widerrufsrecht anzeigen",
            mapOf(
                Pair("typ", "interner Webverweis"),
                Pair("ziel", tracking.formatLinkTarget(getString(R.string.withdrawal_url)))
            )
        )
        val url = getString(R.string.withdrawal_url)
        externalUrls.openUrl(this, url)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up and the screen tracked on every resume. CLASSIC presentation is
        // tracked under the plain name, and any other value gets the Mixer suffix.
        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))

        if (viewModel.servicePresentation == ServicePresentation.CLASSIC) {
            tracking.trackScreen("Option buchen", "Option buchen")
        } else {
            tracking.trackScreen("Option buchen", "Option buchen - Mixer")
        }
    }

    override fun onBackPressed() {
        // GO_BACK leaves the screen, STAY keeps the user here with a short busy toast, and RELOAD
        // goes back to the options screen.
        when (viewModel.exitStrategy) {
            ConfirmOrderViewModel.ExitStrategy.GO_BACK -> {
                super.onBackPressed()
                finish()
            }
            ConfirmOrderViewModel.ExitStrategy.STAY -> {
                talvovioToast.showError(this, getString(R.string.confirm_order_sorry_busy), Toast.LENGTH_SHORT)
            }
            ConfirmOrderViewModel.ExitStrategy.RELOAD -> {
                returnToOptions()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, the toolbar's up button included, is handled as back, and the
        // superclass result is returned afterwards.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /** The confirm button of the page's binding: places the order (once both switches are on). */
    fun onConfirmButtonClick() {
        viewModel.placeOrder()
    }

    /** The page's change button: back to the options to change the selection. */
    fun changeContract() {
        returnToOptions()
    }
}
