/*
 * Shows the confirmation-code entry screen and fills in the code from an incoming SMS or from the
 * clipboard. createView subscribes to the view model's navigation events, starts SMS retrieval and
 * registers a receiver that passes each received code into the view model's code field, then
 * returns the composable UI. On every resume the clipboard is checked again and autofill services
 * are turned off. The receiver registered in createView is unregistered in onDestroyView, so the
 * two calls stay paired across view lifetimes.
 */
package de.talvovio.meincongstar.shared.confirmationcode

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
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.util.SmsRetrieval
import de.talvovio.meincongstar.shared.util.collectFlow
import javax.inject.Inject

class ValidateConfirmationCodeScreen(arguments: Bundle) : BaseScreen(arguments) {

    /**
     * Injected after construction, so it must not be used before the screen is attached and
     * injection has run.
     */
    @Inject
    lateinit var smsRetrieval: SmsRetrieval

    @Inject
    lateinit var talvovioToast: TalvovioToast

    /**
     * Stays null until startWaitingForSms runs; onDestroyView uses the null case to skip
     * unregistering.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null

    private val viewModel: ValidateConfirmationCodeViewModel by viewModels()

    override fun showsToolbar(): Boolean {
        return false
    }

    private fun showClipboardToast() {
        talvovioToast.show(
            requireActivity(),
            getStringById(R.string.validate_confirmation_code_read_from_clipboard),
            0
        )
    }

    override fun createView(savedInstanceState: Bundle?): View {

        // The collector is bound to the view's lifecycle owner, so events are handled only while
        // the view is alive.
        collectFlow(viewModel.navigationState, lifecycleOwner) {
            when (it) {
                is ValidateConfirmationCodeViewModel.NavigationEvent.Navigate -> {
                    navController.navigate(it.destination, options = it.arguments)
                }
                is ValidateConfirmationCodeViewModel.NavigationEvent.Dismiss -> {
                    // The Dismiss event carries no navigation here; it only shows the clipboard
                    // toast.
                    showClipboardToast()
                }
                ValidateConfirmationCodeViewModel.NavigationEvent.Finish -> {
                    navController.popBackStack()
                }
                ValidateConfirmationCodeViewModel.NavigationEvent.Idle -> {
                    // Do nothing
                }

            }

            // Resets the event once it is handled, so a held value is not acted on a second time
            // when collection restarts.
            viewModel.navigationState.value = ValidateConfirmationCodeViewModel.NavigationEvent.Idle
        }

        startWaitingForSms()

        return composeScreen {
            ValidateConfirmationCodeScreen(
                viewModel = this.viewModel
            )
        }
    }

    /**
     * Must run after the view model exists, because the receiver callback writes straight into its
     * code field.
     */
    private fun startWaitingForSms() {
        smsRetrieval.start(requireActivity())

        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        smsReceiver = SmsBroadcastReceiver {
            viewModel.confirmationCodeField.setCode(it)
        }.also {
            // The permission argument limits delivery to senders holding that permission, and the
            // main-looper handler makes the callback, and so the field update, run on the UI
            // thread.
            requireActivity().registerReceiver(
                it,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                Handler(Looper.getMainLooper())
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregister broadcast receiver
        val untilNonNull = smsReceiver ?: return
        requireActivity().unregisterReceiver(untilNonNull)
    }

    override fun onScreenResumed() {
        super.onScreenResumed()

        // Runs on every resume, so a code copied while the app was in the background is picked up
        // on return.
        viewModel.onPaste(requireActivity())

        // AutofillManager exists only from API 26 (Android O), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.getSystemService(
                requireActivity(),
                AutofillManager::class.java
            )?.disableAutofillServices()
        }
    }
}
