/*
 * Shows the confirmation-code screen and fills in the code automatically from two sources: an SMS
 * delivered through the SMS Retriever, and the clipboard text read each time the screen pauses.
 * Both sources write into viewModel.confirmationCodeInput. The clipboard path also posts a
 * Submitted event, which the navigation observer set up in createContentView turns into a toast.
 * createContentView starts retrieval and registers the broadcast receiver before returning the
 * Compose view, and onShow later unregisters that same receiver through the shared
 * smsBroadcastReceiver field.
 */
package de.talvovio.meincongstar.core.ui.screens.confirmationcode

import android.content.ClipboardManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.autofill.AutofillManager
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import obfuscated.SmsBroadcastReceiver
import obfuscated.SmsRetrieval
import obfuscated.Toaster

class ValidateConfirmationCodeScreen(arguments: Bundle) : BaseScreen(arguments, false) {

    val viewModel: ValidateConfirmationCodeViewModel by viewModels()

    @Inject
    internal lateinit var talvovioToast: Toaster

    @Inject
    internal lateinit var smsRetrieval: SmsRetrieval

    /**
     * Null until createContentView creates it, so onShow unregisters nothing if the content view
     * was never built.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    // must stay reachable without a session (BaseScreen's one exception)
    override fun requiresLogin() = false

    override fun createContentView(bundle: Bundle?): View {
        // Each branch acts on a single event; Idle is the resting value and deliberately does
        // nothing.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ValidateConfirmationCodeViewModel.UiEvent.Navigate -> {
                    navController.navigate(event.target, event.arguments)
                }
                is ValidateConfirmationCodeViewModel.UiEvent.Submitted -> {
                    talvovioToast.show(
                        requireActivity(),
                        getString(R.string.validate_confirmation_code_read_from_clipboard),
                        0
                    )
                }
                ValidateConfirmationCodeViewModel.UiEvent.Dismiss -> {
                    navController.navigateBack()
                }

                ValidateConfirmationCodeViewModel.UiEvent.Idle -> {
                    //noop
                }
            }
            // Resetting to Idle keeps a handled Navigate, Submitted or Dismiss from running again
            // if the stored value is delivered anew, and the Idle branch makes the reset itself a
            // no-op.
            viewModel.navigationEvents.value = ValidateConfirmationCodeViewModel.UiEvent.Idle
        }

        // start listening for the SMS containing the confirmation code
        smsRetrieval.startSmsRetriever(requireActivity())

        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The callback writes the code taken from the SMS into the same input the clipboard path
        // fills.
        smsBroadcastReceiver = SmsBroadcastReceiver { confirmationCodeFromSms ->
            viewModel.confirmationCodeInput.update(confirmationCodeFromSms)
        }

        // On API 33 and above the receiver is also flagged exported; both branches require
        // SEND_PERMISSION from the sender.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The main-looper handler makes the receiver's callback, and so the input update, run
            // on the main thread.
            requireActivity().registerReceiver(
                smsBroadcastReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.getMainLooper()),
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                smsBroadcastReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                Handler(Looper.getMainLooper())
            )
        }

        return createComposeView {
            ValidateConfirmationCodeView(viewModel)
        }
    }

    override fun onShow() {
        smsBroadcastReceiver?.let {
            requireActivity().unregisterReceiver(it)
        }
    }

    override fun onHide() {
        setSecureFlag(true)
    }

    override fun onPause() {
        setSecureFlag(false)

        viewModel.trackViewEvent()

        // copy code from clipboard
        val clipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Each guard below exits without change: no clip, zero items, null text or empty text.
        val clipData = clipboardManager.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
            val item = clipData.getItemAt(0)
            if (item.text != null) {
                val itemText = item.text.toString()
                if (itemText.isNotEmpty()) {
                    // is clipboard code
                    if (viewModel.keywords.all {
                            itemText.lowercase(Locale.getDefault())
                                .contains(it.lowercase(Locale.getDefault()))
                        }) {
                        // Stripping first joins split digits: "Code: 12 34-56" becomes
                        // "Code123456", which then yields "123456".
                        val code =
                            Regex("[^A-Za-z0-9]").replace(itemText, "") // remove everything non alphanumeric
                        val pattern = Pattern.compile("(\\d{6})")
                        val matcher = pattern.matcher(code)
                        val confirmationCode =
                            if (matcher.find() && matcher.groupCount() == 1) {
                                // group(0) is the whole match, the same six digits as the single
                                // group; the first run wins, so "12345678" gives "123456".
                                matcher.group(0)
                            } else {
                                null
                            }

                        if (confirmationCode != null && confirmationCode.isNotEmpty()) {
                            viewModel.confirmationCodeInput.update(confirmationCode)
                            // The observer shows a toast for this event and then resets it to
                            // Idle.
                            viewModel.navigationEvents.value =
                                ValidateConfirmationCodeViewModel.UiEvent.Submitted
                        }
                    }
                }
            }
        }

        // disable autofill services
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The safe call skips disabling when no AutofillManager is returned.
            ContextCompat.getSystemService(requireActivity(), AutofillManager::class.java)
                ?.disableAutofillServices()
        }
    }

}
