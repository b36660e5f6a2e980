/*
 * Drives the second step of a password reset, where the user enters the confirmation code sent by
 * SMS to the msisdn taken from saved state. submitCode checks the code field through the
 * validator, then verifyCode calls resetPasswordModel.confirmCode on the io scheduler and handles
 * the result on the main thread. On success onContinue emits Continue; on failure handleError
 * clears the field, tracks the failure, and either shows an inline field error or emits
 * ShowFailureDialog. startTimer blocks resending for a duration set in resources while timerText
 * counts down. pasteCodeFromClipboard fills in and submits a code read from an SMS text, and
 * onCleared stops the timer and the pending request.
 */
package de.talvovio.meincongstar.features.resetpassword

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackAction
import de.talvovio.meincongstar.shared.tracking.trackEvent
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.validation.ValidatedFieldFactory
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.ValidationPredicates
import de.talvovio.validation.rule
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import java.util.regex.Pattern

class ResetPasswordSecondStepViewModel @ViewModelInject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val resetPasswordModel: ResetPasswordModel,
    private val viewAndEventTracking: Tracking,
    private val clock: Clock
) : ViewModel() {

    /**
     * One-shot events for the view. Loading comes before each request, and Continue,
     * ShowFailureDialog, ResendCode and CodeAutoFilled report outcomes or user actions.
     */
    val events = LiveEvent<Event>()

    /**
     * Held so that onCleared can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Keywords that all have to be contained (ignoring case) in a message in order for a code
     * in it to get recognized.
     */
    private val keywords =
        listOf<String>("Bestätigungscode", resources.getString(R.string.reset_password_sms_keyword))

    /**
     * Empty text never matches. Otherwise both sides are lowercased in the default locale, and
     * every keyword must appear somewhere in the text. For example, "Ihr BESTÄTIGUNGSCODE lautet
     * 123456" passes the first keyword but still needs the resource keyword too.
     */
    private fun containsKeyword(text: String): Boolean {
        return text.isEmpty().not() && keywords.all {
            text.lowercase(Locale.getDefault()).contains(it.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Backed by the saved-state key "confirmationCode" with default "", so typed input survives
     * recreation. The only rule is "required", so any non-empty text passes validation here.
     */
    val codeField = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("confirmationCode", ""),
        rule(ValidationPredicates.required(), R.string.reset_password_step_2_validation_error)
    )

    /**
     * The non-null assertion throws if the screen was opened without this extra.
     */
    val msisdn = savedStateHandle.get<String>("RESET_PASSWORD_EXTRA_MSISDN")!!

    private val disposables = CompositeSubscription()

    val loading = MutableLiveValue(false)

    /**
     * All whitespace is removed from the number before it is inserted, e.g. "0151 234 5678"
     * becomes "01512345678".
     */
    val description = resources.getString(
        R.string.reset_password_step_2_description,
        msisdn.replace(Regex("\\s"), "")
    )

    /**
     * Registers codeField so that isValid in submitCode and showError in handleError act on it.
     */
    private val validator = Validator(resources, this).apply {
        addField(codeField)
    }

    /**
     * Set to true for the whole countdown and back to false in onFinish. resendEnabled is only
     * ever switched on, in onFinish.
     */
    val resendBlocked = MutableLiveValue(false)
    val resendEnabled = MutableLiveValue(false)
    val timerText = MutableLiveValue("")

    /**
     * Only MarsError codes 0, 523, 524 and 527 count as a rejected code (ProcessFailure). Any
     * other MarsError is tracked as TechnicalFailure with its code, and any other throwable with
     * code "-1". A null message becomes the text "null" through toString.
     */
    private fun trackFailure(e: Throwable) {
        when (e) {
            is MarsError -> {
                when (e.code) {
                    in listOf(0, 523, 524, 527) -> viewAndEventTracking.trackEvent(
                        category = "login",
                        event = TrackingEventType.ProcessFailure,
                        key = "Login in den Kundenbereich",
                        variables = mapOf(
                            "ablehngrund" to "Bestätigungscode ungültig"
                        )
                    )
                    else -> viewAndEventTracking.trackEvent(
                        category = "login",
                        event = TrackingEventType.TechnicalFailure,
                        key = "Login in den Kundenbereich",
                        variables = mapOf(
                            "fehlercode" to e.code.toString(),
                            "fehlerbeschreibung" to e.message.toString()
                        )
                    )
                }
            }
            else -> viewAndEventTracking.trackEvent(
                category = "login",
                event = TrackingEventType.TechnicalFailure,
                key = "Login in den Kundenbereich",
                variables = mapOf(
                    "fehlercode" to "-1",
                    "fehlerbeschreibung" to e.message.toString()
                )
            )
        }
    }

    /**
     * Clears the entered code and the loading flag before anything else, so the user always
     * retypes after a failure.
     */
    private fun handleError(e: Throwable) {
        codeField.value = ""
        loading.value = false
        trackFailure(e)

        val message = e.message

        // Tracking branches on MarsError, but what the user sees branches on InputValidationError
        // codes.
        if (e is InputValidationError) {
            when (e.code) {
                // Code 0 shows the generic validation text under the field, while 523 shows the
                // server message there, falling back to the generic dialog text.
                0 -> {
                    validator.showError(
                        resources.getString(R.string.reset_password_step_2_validation_error),
                        codeField
                    )
                }
                523 -> {
                    val errorMessage = message ?: resources.getString(R.string.error_dialog_message)
                    validator.showError(errorMessage, codeField)
                }
                // 524 and 527 ask the view to restart from step one, and every other code shows a
                // dialog without restarting.
                524, 527 -> {
                    events.value = Event.ShowFailureDialog(
                        message ?: resources.getString(R.string.error_dialog_message),
                        true
                    )
                }
                else -> {
                    events.value = Event.ShowFailureDialog(
                        message ?: resources.getString(R.string.error_dialog_message),
                        false
                    )
                }
            }
        } else {
            // Only a MarsError may put its own message in the dialog. Other throwables always get
            // the generic text.
            events.value = Event.ShowFailureDialog(
                when (e) {
                    is MarsError -> message ?: resources.getString(R.string.error_dialog_message)
                    else -> resources.getString(R.string.error_dialog_message)
                },
                false
            )
        }
    }

    /**
     * Runs on the main thread from the success callback of verifyCode.
     */
    private fun onContinue() {
        loading.value = false
        viewAndEventTracking.trackAction(
            category = "login",
            event = TrackingEventType.Action,
            key = "Weiter mit Bestätigungscode"
        )
        events.value = Event.Continue
    }

    /**
     * Extracts potential confirmation code from an SMS message. The code is the first sequence of
     * six digits once all non-alphanumeric characters have been removed.
     *
     * @param text message containing the code.
     * @return six digit sequence if conditions are met or null.
     */
    private fun extractCode(text: String): String? {
        // Separators are removed before matching, so "12-34 56" becomes "123456". Letters stay, so
        // "12a3456" yields no six-digit run. Adjacent digits also merge: "Code: 123 456" becomes
        // "Code123456" and matches 123456, and "1234567" gives the first six, "123456".
        val alphaNumericString = text.replace(Regex("[^A-Za-z0-9]"), "")

        // find six digits
        val pattern = Pattern.compile("(\\d{6})")
        val matcher = pattern.matcher(alphaNumericString)
        var result: String? = null
        // The pattern has exactly one group, and group 0 is the whole six-digit match.
        if (matcher.find() && matcher.groupCount() == 1) {
            result = matcher.group(0)
        }

        return result
    }

    /**
     * The duration is read in milliseconds, so integer division gives whole seconds for the first
     * text, e.g. 60000 gives 60.
     */
    fun startTimer() {
        val duration = resources.getInteger(R.integer.reset_password_block_sms_timer)
        var start = System.currentTimeMillis()

        val seconds = (duration / 1000)
        timerText.value = resources.getQuantityString(
            R.plurals.reset_password_step_2_timer,
            seconds,
            seconds
        )
        resendBlocked.value = true

        // Ticks every 1000 ms. The first tick fires right after start with almost the full time
        // left, e.g. 59990 ms, which shows 59.
        val timer = object : CountDownTimer(duration.toLong(), 1000) {
            override fun onFinish() {
                resendBlocked.value = false
                resendEnabled.value = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time is measured from start, taken once when startTimer runs. If it
                // passes the duration, onFinish runs and the timer is cancelled, but this tick
                // still updates timerText.
                val timeExpired = clock.currentTimeMillis() > start + duration
                if (timeExpired) {
                    onFinish()
                    cancel()
                }

                val seconds = (millisUntilFinished / 1000).toInt()
                timerText.value = resources.getQuantityString(
                    R.plurals.reset_password_step_2_timer,
                    seconds,
                    seconds
                )
            }
        }

        timer.start()
        countDownTimer = timer
    }

    /**
     * An invalid field (empty) sends no request. It only clears the field and tracks a
     * ProcessFailure.
     */
    fun submitCode() {
        if (validator.isValid()) {
            verifyCode(msisdn, codeField.value)
        } else {
            codeField.value = ""
            viewAndEventTracking.trackEvent(
                category = "login",
                event = TrackingEventType.ProcessFailure,
                key = "Login in den Kundenbereich",
                variables = mapOf(
                    "ablehngrund" to "Fehler: Bestätigungscode ungültig"
                )
            )
        }
    }

    fun verifyCode(msisdn: String, confirmationCode: String) {
        // Loading and the flag are set before subscribing. Adding the subscription to disposables
        // lets onCleared drop an unfinished request.
        events.value = Event.Loading
        loading.value = true
        disposables.add(
            resetPasswordModel.confirmCode(msisdn, confirmationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onContinue()
                }, {
                    handleError(it)
                })
        )
    }

    /**
     * Stops further ticks and unsubscribes any pending confirmCode call after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        disposables.clear()
    }

    /**
     * Does not request a new code here. It resets loading, tracks the action and emits ResendCode
     * for the observer.
     */
    fun onResendCode() {
        loading.value = false
        viewAndEventTracking.trackAction(
            category = "login",
            event = TrackingEventType.Action,
            key = "Neuen Bestätigungscode anfordern"
        )
        events.value = Event.ResendCode
    }

    /**
     * Looks only at the first clip item. Nothing changes unless its text contains every keyword
     * and a six-digit run.
     */
    fun pasteCodeFromClipboard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        clipboard.primaryClip?.let { primaryClip ->
            if (primaryClip.itemCount > 0) {
                primaryClip.getItemAt(0).text?.let { text ->
                    if (containsKeyword(text.toString())) {
                        extractCode(text.toString())?.let { code ->
                            if (code.isNotEmpty()) {
                                codeField.value = code
                                viewAndEventTracking.trackAction(
                                    category = "login",
                                    event = TrackingEventType.Action,
                                    key = "Bestätigungscode automatisch ausgelesen"
                                )
                                // submitCode runs before CodeAutoFilled is emitted, so a valid
                                // code sets Loading on events first.
                                submitCode()
                                events.value = Event.CodeAutoFilled
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * restartFromStep1 is true only for InputValidationError codes 524 and 527.
     */
    sealed class Event {
        object ResendCode : Event()
        object Loading : Event()
        object Continue : Event()
        object CodeAutoFilled : Event()
        data class ShowFailureDialog(
            val message: String,
            val restartFromStep1: Boolean
        ) : Event()
    }
}
