/*
 * A fragment screen that fills a confirmation code field from SMS retriever broadcasts and reacts
 * to the view model's validation state. onCreate observes that state, starts SMS retrieval, builds
 * and registers a receiver whose callback writes the received text into the code field, and then
 * returns the Compose content. A Success result is combined with the caller's bundle and published
 * through the shared view model, Idle navigates up, and Failed shows a toast. The receiver follows
 * pause and resume, with smsReceiverRegistered keeping register and unregister calls paired.
 */
package de.talvovio.meincongstar.features.confirmationcode.validate

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.Toast

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComponentFragment
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.confirmationcode.validate.ValidateConfirmationCodeViewModel.ValidationState.Failed as VS_Failed
import de.talvovio.meincongstar.features.confirmationcode.validate.ValidateConfirmationCodeViewModel.ValidationState.Idle as VS_Idle
import de.talvovio.meincongstar.features.confirmationcode.validate.ValidateConfirmationCodeViewModel.ValidationState.Loading as VS_Loading
import de.talvovio.meincongstar.features.confirmationcode.validate.ValidateConfirmationCodeViewModel.ValidationState.Success as VS_Success

import androidx.core.content.ContextCompat
import obfuscated.ConfirmationCodeResult
import obfuscated.ConfirmationCodeSharedViewModel
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject
import obfuscated.SmsBroadcastReceiver
import obfuscated.SmsRetrieval

class ValidateConfirmationCodeScreen(args: Bundle) :
    ComponentFragment(args) {

    private val viewModel by viewModels<ValidateConfirmationCodeViewModel>()
    /**
     * The shared view model is looked up under a name taken from the arguments, so the caller must
     * put the same key there to receive the result.
     */
    private val sharedViewModel by viewModels<ConfirmationCodeSharedViewModel>(
        name = args.getString("confirmation code shared view model key")
    )

    @Inject
    lateinit var talvovioToast: TalvovioToast

    /**
     * Stays null until onCreate builds it, and the pause and resume checks skip all receiver work
     * while it is null.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so this
     * flag keeps each unregister matched to an earlier register.
     */
    private var smsReceiverRegistered = false

    @Inject
    lateinit var smsRetrieval: SmsRetrieval

    override fun onPause() {
        // The receiver is registered in onCreate, unregistered on every pause and registered
        // again on resume.
        val local_smsReceiver = smsReceiver
        if (local_smsReceiver != null && smsReceiverRegistered) {
            mainActivity().unregisterReceiver(local_smsReceiver)
            smsReceiverRegistered = false
        }
    }

    override fun onStart() {
        setBottomNavVisible(true)
    }

    override fun onResume() {
        // onResume runs after onStart, so the bar stays hidden while the screen is in front.
        setBottomNavVisible(false)

        val local_smsReceiver = smsReceiver
        if (local_smsReceiver != null && !smsReceiverRegistered) {
            registerSmsReceiver(local_smsReceiver)
            smsReceiverRegistered = true
        }

        viewModel.appear(mainActivity())

        // AutofillManager exists only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceClass = AutofillManager::class.java
            val autofillManager = ContextCompat.getSystemService(mainActivity(), serviceClass)
            if (autofillManager != null) {
                autofillManager.disableAutofillServices()
            }
        }
    }

    override fun onCreate(bundle: Bundle?): View {

        viewModel.validationState.observe(lifecycleOwner) { state ->
            when (state) {
                is VS_Success -> {
                    // getBundle returns null when the caller put nothing under this key, and that
                    // null travels on inside the result.
                    val args = screenArguments.getBundle("confirmation code custom arguments")
                    val navigationResult = ConfirmationCodeResult(args, state.result)
                    // Writing to completed is how the code leaves this screen, since listeners of
                    // the shared view model read the result from there.
                    sharedViewModel.completed.value = navigationResult
                }

                VS_Idle -> {
                    navigator().navigateUp()
                }

                VS_Loading -> {
                }

                is VS_Failed -> {
                    talvovioToast.show(
                        mainActivity(),
                        getString(R.string.validate_confirmation_code_read_from_clipboard),
                        Toast.LENGTH_SHORT
                    )
                }
            }
            viewModel.validationState.value = VS_Loading
        }

        // Retrieval is started before the receiver exists, and a matching SMS is delivered to the
        // receiver registered below.
        smsRetrieval.startSmsRetriever(mainActivity())

        val broadcastReceiver = SmsBroadcastReceiver {
            // The received text goes straight into the field, and validation then follows from the
            // view model's own handling of that field.
            viewModel.confirmationCodeField.updateText(it)
        }
        this.smsReceiver = broadcastReceiver

        registerSmsReceiver(broadcastReceiver)
        // Setting the flag here keeps the first onPause from skipping the unregister.
        smsReceiverRegistered = true
        return composeContent(ComposableSingletonsValidateConfirmationCodeScreenKt.screenContent)
    }

    private fun registerSmsReceiver(receiver: SmsBroadcastReceiver) {
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Only broadcasts from holders of the Play services SEND permission are delivered, which
        // limits who can inject a code; from API 33 on the receiver is also flagged exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(mainActivity(), receiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", Handler(Looper.getMainLooper()), ContextCompat.RECEIVER_EXPORTED)
        } else {
            mainActivity().registerReceiver(
                receiver,
                intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                Handler(Looper.getMainLooper())
            )
        }
    }

    /**
     * Always false, matching the hidden bar that onResume sets.
     */
    override fun isBottomNavVisible(): Boolean {
        return false
    }

    companion object
}
