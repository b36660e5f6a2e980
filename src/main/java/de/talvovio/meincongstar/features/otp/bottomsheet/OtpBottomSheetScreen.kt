/*
 * Shows the OTP bottom sheet and feeds SMS-retrieved codes into it. onCreateView collects the
 * shared OTP event flow, starts the SMS retriever, registers a receiver for the retrieval
 * broadcast and returns the composed sheet. Codes from the receiver go to the view model as
 * CodeReceived. Submitted codes are passed to a keyed result view model, after which the state is
 * reset. The receiver is kept so onDestroyView can unregister it.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.collectIn
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.ConfirmationCodeResult
import obfuscated.ConfirmationCodeSharedViewModel
import javax.inject.Inject
import obfuscated.SmsBroadcastReceiver
import obfuscated.SmsRetrieval

class OtpBottomSheetScreen(args: Bundle) : BaseScreen(args) {

    @Inject lateinit var talvovioToast: TalvovioToast

    @Inject lateinit var smsRetrieval: SmsRetrieval

    private val viewModel by viewModels<OtpBottomSheetViewModel>()
    /**
     * Resolved under the key passed in the arguments, so the result is written to that keyed
     * instance's completed flow.
     */
    private val otpResultViewModel by viewModels<ConfirmationCodeSharedViewModel>(args.getString("otp result view model key"))

    /**
     * Null until onCreateView registers the receiver; onDestroyView unregisters it only if it is
     * set.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null
    override fun onDestroyView() {
        smsReceiver?.let { activity.unregisterReceiver(it) }
    }

    /**
     * AutofillManager exists from API 26 (O) on, hence the version check. When the service is
     * unavailable, manager is null and the call is skipped.
     */
    override fun onPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = activity
            val manager = ContextCompat.getSystemService(context, AutofillManager::class.java)
            manager?.disableAutofillServices()
        }
    }

    override fun onCreateView(bundle: Bundle?): View {
        // Collection runs in the view lifecycle scope, so it is tied to the view rather than the
        // screen object.
        viewModel.state.collectIn(viewLifecycleOwner.lifecycleScope) {
            when (it) {
                // A code read on return shows the clipboard toast once, then moves to None so it is
                // not shown again on re-collection.
                OtpEvent.CodeReceived -> {
                    talvovioToast.show(
                        activity,
                        getString(R.string.validate_confirmation_code_read_from_clipboard),
                        Toast.LENGTH_SHORT
                    )
                    // Writing here re-emits into the flow being collected and lands in the no-op
                    // None branch.
                    viewModel.state.value = OtpEvent.None
                }

                OtpEvent.None -> {
                    // nop
                }

                is OtpEvent.Submitted -> {
                    // Returns the code together with the "otp custom arguments" bundle, which is
                    // null when that argument is missing.
                    otpResultViewModel.completed.value = ConfirmationCodeResult(
                        customArguments = arguments.getBundle("otp custom arguments"),
                        code = it.code
                    )
                    // Reset to None so the same code is not submitted again.
                    viewModel.resetState()
                }
            }
        }

        smsRetrieval.startSmsRetriever(activity)
        // Broadcast action of the SMS retriever; the permission passed at registration only
        // accepts senders holding that permission.
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The lambda's value becomes an OtpBottomSheetEvent.CodeReceived, which only fills the
        // code input. It is a different type from the OtpEvent.CodeReceived handled above.
        val broadcastReceiver = SmsBroadcastReceiver {
            viewModel.handleEvent(OtpBottomSheetEvent.CodeReceived(it))
        }
        smsReceiver = broadcastReceiver
        // From API 33 (TIRAMISU) a receiver needs an export flag. It is exported because the
        // broadcast comes from another app. The main-looper Handler runs onReceive on the main
        // thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                activity,
                broadcastReceiver,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                Handler(Looper.getMainLooper()),
                ContextCompat.RECEIVER_EXPORTED,
            )
        } else {
            // Older versions take no export flag.
            activity.registerReceiver(
                broadcastReceiver,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                Handler(Looper.getMainLooper()),
            )
        }

        return composeView {
            OtpBottomSheetView(viewModel)
        }
    }
}
