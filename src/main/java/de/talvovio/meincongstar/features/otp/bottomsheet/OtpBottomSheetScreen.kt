package de.talvovio.meincongstar.features.otp.bottomsheet

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.Toast
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.collectIn
import obfuscated.AppToast
import obfuscated.AutofillServiceHelper
import obfuscated.ConfirmationCodeArguments
import obfuscated.ConfirmationCodeSharedViewModel
import obfuscated.InjectField
import obfuscated.ReceiverCompat
import obfuscated.SmsBroadcastReceiver
import obfuscated.SmsRetriever

class OtpBottomSheetScreen(args: Bundle) : BaseScreen(args) {

    @InjectField lateinit var talvovioToast: AppToast

    @InjectField lateinit var smsRetrieval: SmsRetriever

    private val viewModel by viewModels<OtpBottomSheetViewModel>()
    private val otpResultViewModel by viewModels<ConfirmationCodeSharedViewModel>(args.getString("otp result view model key"))

    private var smsReceiver: SmsBroadcastReceiver? = null
    override fun onDestroy() {
        // The receiver is registered on the activity, not this screen, so it must be unregistered
        // here to avoid a leak.
        smsReceiver?.let { requireMainActivity().unregisterReceiver(it) }
    }

    override fun onResume() {
        setSheetVisible(true)
    }

    override fun onPause() {
        setSheetVisible(false)
        // AutofillManager exists only from API 26, so the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = requireMainActivity()
            val manager = AutofillServiceHelper.Compat.getAutofillManager(context, AutofillManager::class.java)
            manager?.disableAutofillServices()
        }
    }

    override fun onCreateView(bundle: Bundle?): View {
        viewModel.state.collectIn(viewLifecycleOwner) {
            when (it) {
                // The None state shows the clipboard toast once, then moves to Finish so it is not
                // shown again on re-collection.
                OtpCompletion.None -> {
                    talvovioToast.show(
                        requireMainActivity(),
                        getString(R.string.validate_confirmation_code_read_from_clipboard),
                        Toast.LENGTH_SHORT
                    )
                    // Writing here re-emits into the flow being collected and lands in the no-op
                    // Finish branch.
                    viewModel.state.value = OtpCompletion.Finish
                }

                OtpCompletion.Finish -> {
                    // nop
                }

                is OtpCompletion.Submitted -> {
                    // The result goes to a shared view model looked up by the key passed in the
                    // arguments, so the caller can read it.
                    otpResultViewModel.arguments.value = ConfirmationCodeArguments(
                        customArguments = arguments.getBundle("otp custom arguments"),
                        code = it.code
                    )
                    // Reset to Finish so the same code is not submitted again.
                    viewModel.resetState()
                }
            }
        }

        smsRetrieval.start(requireMainActivity())
        // Only broadcasts with this action, sent by the SMS retriever, are received.
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        val broadcastReceiver = SmsBroadcastReceiver {
            viewModel.onEvent(RecommendationEvent.CodeReceived(it))
        }
        smsReceiver = broadcastReceiver
        // From API 33 receivers need an export flag, which the compat helper takes care of.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(
                requireMainActivity(),
                broadcastReceiver,
                filter,
                Handler(Looper.getMainLooper()),
            )
        } else {
            // Requiring the sender permission lets only holders of it deliver this broadcast.
            requireMainActivity().registerReceiver(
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
