/*
 * Shows the confirmation code entry screen, filling the code from incoming SMS and handing the
 * finished code to a shared view model. When the view is created, it starts watching the view
 * model's one-shot effects, starts SMS retrieval and registers a receiver that passes each
 * received message to the code field. It then returns a Compose view. A successful code is written
 * to the shared view model together with the custom arguments bundle. The receiver lives from view
 * creation until onDestroy.
 */
package de.talvovio.meincongstar.features.otp.validate

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.autofill.AutofillManager
import androidx.core.content.ContextCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.otp.validate.ValidateConfirmationCodeViewModel.ViewEffect
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject
import obfuscated.ConfirmationCodeArguments
import obfuscated.ConfirmationCodeSharedViewModel
import obfuscated.SmsBroadcastReceiver
import obfuscated.SmsRetrieval

class ValidateConfirmationCodeScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var smsRetrieval: SmsRetrieval
    private var smsReceiver: SmsBroadcastReceiver? = null

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private val viewModel: ValidateConfirmationCodeViewModel by lazyViewModel()

    /**
     * Stored as the Lazy itself, so callers read it through .value. The key string from the
     * arguments chooses which shared instance is used.
     */
    private val sharedViewModel =
        lazyViewModel<ConfirmationCodeSharedViewModel>(sharedViewModelKey = arguments.getString(
            KEY_SHARED_VIEW_MODEL)) {
            null
        }

    /**
     * The receiver is registered in onCreateView and unregistered here; one left from an earlier
     * view is unregistered in onCreateView before a new one is registered.
     */
    override fun onDestroy() {
        smsReceiver?.let {
            mainActivity().unregisterReceiver(it)
        }
    }

    override fun onPause() {
        setPaused(true)
    }

    override fun onResume() {
        setPaused(false)
        // The view model gets the activity on every resume, after the paused flag is cleared.
        viewModel.onResume(mainActivity())
        disableAutofillServiceIfPossible()
    }

    private fun disableAutofillServiceIfPossible() {
        // AutofillManager only exists from API 26 (O), so older devices skip this. It runs on
        // every resume, not just once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.getSystemService(mainActivity(),
                AutofillManager::class.java)?.disableAutofillServices()
        }
    }

    override val showsToolbar: Boolean
        get() = false

    override fun onCreateView(bundle: Bundle?): View {

        viewModel.viewEffect.observe(viewLifecycleOwner) { viewEffect ->
            when (viewEffect) {
                is ViewEffect.Success -> {
                    // Setting result is how the code leaves this screen. The custom arguments
                    // bundle is passed through unchanged and may be null if the key was never set.
                    sharedViewModel.value.result.value =
                        ConfirmationCodeArguments(
                            customParameters = arguments.getBundle(KEY_CONFIRMATION_CODE_CUSTOM_ARGUMENT),
                            confirmationCode = viewEffect.confirmationCode
                        )
                }
                is ViewEffect.ShowClipboardToast -> {
                    talvovioToast.show(mainActivity(),
                        getString(R.string.validate_confirmation_code_read_from_clipboard),
                        0)
                }

                ViewEffect.NavigateUp -> {
                    navController().navigateUp()
                }

                ViewEffect.None -> {}
            }
            // Each effect is consumed by resetting it to None. Without this, the same Success,
            // toast or navigation could be handled again when the value is observed again.
            viewModel.viewEffect.value = ViewEffect.None
        }

        // Retrieval is started before the receiver is registered; the broadcast action below is
        // the one the receiver listens for.
        smsRetrieval.startSmsRetrieval(mainActivity())
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        smsReceiver?.let {
            mainActivity().unregisterReceiver(it)
        }
        // The receiver's message text goes straight into the code field. Turning it into a code is
        // left to updateCode.
        smsReceiver = SmsBroadcastReceiver { message ->
            viewModel.confirmationCodeField.updateCode(code = message)
        }
        // On API 33 and up a receiver for a non-system broadcast must be registered with an export
        // flag; both branches restrict senders by requiring the Play services SEND permission.
        if (Build.VERSION.SDK_INT >= 33) {
            mainActivity().registerReceiver(smsReceiver,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                Handler(Looper.getMainLooper()),
                Context.RECEIVER_EXPORTED)
        } else {
            mainActivity().registerReceiver(smsReceiver,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                Handler(Looper.getMainLooper()))
        }

        // The UI itself is the Compose route; this class only wires effects and SMS input around
        // it.
        return composeView {
            ValidateConfirmationCodeRoute()
        }
    }

    companion object {
        /**
         * These are argument bundle keys: one for the shared view model key, one for the custom
         * bundle returned on success.
         */
        const val KEY_SHARED_VIEW_MODEL = "confirmation code shared view model key"
        const val KEY_CONFIRMATION_CODE_CUSTOM_ARGUMENT = "confirmation code custom arguments"
    }
}
