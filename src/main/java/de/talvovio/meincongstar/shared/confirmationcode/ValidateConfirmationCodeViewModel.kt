/*
 * Backs a screen where the user enters or pastes a digit-only confirmation code that was sent to a
 * phone number, then checks it with ConfirmationCodeModel. Screen text, navigation target and
 * tracking events come from the SavedStateHandle. Loading, dialog, field value, field error and
 * the resend countdown are merged into one uiState for the UI. User actions come in through
 * onEvent and onPaste and end either in a tracked error (field error or dialog) or in a new
 * navigationState value. The UI must watch navigationState, because success is reported only
 * there.
 */
package de.talvovio.meincongstar.shared.confirmationcode

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.components.DialogAction
import de.talvovio.meincongstar.shared.ui.components.LoadState
import de.talvovio.meincongstar.shared.ui.components.LoadState.LoadStateValue
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError
import de.talvovio.meincongstar.shared.util.actionWithProgress
import de.talvovio.meincongstar.shared.util.combineToState
import de.talvovio.meincongstar.shared.util.getOrDefault
import de.talvovio.validation.Validator
import de.talvovio.validation.negateWithError
import de.talvovio.validation.predicates.digitsOnly
import de.talvovio.validation.validatedField
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel with the sole purpose of validating a confirmation code.
 *
 * @property model Data model
 * @property tracking Needed for tracking
 * @property navigationState State to be observed by the UI for navigation
 * @property loading Indicates the loading state
 * @property dialogState State of the dialog displayed in case of an error
 * @property msisdn MSISDN
 * @property customerNumber Customer number
 * @property keywords Keywords to identify the SMS
 * @property title Title of the page
 * @property subtitle Optional subtitle
 * @property navigationTarget Navigation target after successful validation
 * @property navigationArguments Navigation arguments to be used
 * @property viewEvent View event to for tracking pageview
 * @property successEvent Success event to be tracked in case of a successful validation
 * @property failureEvent Failure event to be tracked in case of a failed validation
 * @property errorDialogMessage Error message to be displayed
 * @property invalidCodeMessage Error message to be displayed for a failed validation
 * @property confirmationCodeField Confirmation code value
 * @property validator Validator
 * @property resendTimer Initial remaining seconds of the resend countdown
 */
@Singleton
internal class ValidateConfirmationCodeViewModel @ViewModelInject constructor(
    resources: Resources,
    savedStateHandle: SavedStateHandle,
    confirmationCodeModel: ConfirmationCodeModel,
    viewAndEventTracking: Tracking
) : ViewModel() {

    private companion object

    private val model = confirmationCodeModel
    private val tracking: Tracking = viewAndEventTracking

    /**
     * Starts as Idle; becomes Navigate after a successful check, Dismiss after a code is taken
     * from the clipboard, and Finish when a Close event arrives.
     */
    val navigationState: MutableStateFlow<NavigationEvent> =
        MutableStateFlow(NavigationEvent.Idle)

    private val loading = MutableStateFlow(false)
    /**
     * Null means no dialog is shown; while loading is true, uiState shows Loading even if a dialog
     * is set.
     */
    private val dialogState =
        MutableStateFlow<LoadStateValue<ConfirmationCodeEvent>?>(null)

    /**
     * Keys read with !! are required, so a missing msisdn, customer number, title or navigation
     * target throws a NullPointerException when the ViewModel is built.
     */
    private val msisdn: MSISDN = savedStateHandle["msisdn"]!!
    private val customerNumber: String = savedStateHandle["customer number"]!!
    /**
     * matchesKeywords requires clipboard text to contain every entry here, ignoring case.
     */
    private val keywords: List<String> = listOf(
        "Bestätigungscode",
        resources.getString(R.string.reset_password_sms_keyword)
    )
    private val title: String = savedStateHandle["title"]!!
    private val subtitle: String? = savedStateHandle["subtitle"]
    private val navigationTarget: String = savedStateHandle["navigation target"]!!
    /**
     * The same Bundle is reused on each successful check, and the code is written into it just
     * before navigating.
     */
    private val navigationArguments: Bundle = savedStateHandle["navigation arguments"] ?: Bundle()
    private val viewEvent: Tracking.ViewEvent? = savedStateHandle["view event"]
    private val successEvent: Tracking.TrackingEvent? = savedStateHandle["success event"]
    private val failureEvent: Tracking.TrackingEvent? = savedStateHandle["failure event"]
    private val errorDialogMessage = resources.getString(R.string.error_dialog_message)
    private val invalidCodeMessage = resources.getString(R.string.validate_confirmation_code_invalid)

    /**
     * Starts from any saved "confirmationCode" value or an empty string; the rule flags input that
     * is not digits only.
     */
    val confirmationCodeField = validatedField(
        savedStateHandle.getOrDefault(
            "confirmationCode",
            ""
        ),
        digitsOnly().negateWithError(R.string.validate_confirmation_code_invalid)
    )
    private val validator = Validator(resources, this)
        .apply { setValidatedFields(confirmationCodeField) }

    /**
     * Read once, synchronously, so the countdown state has a value before its flow emits.
     */
    private val resendTimer =
        confirmationCodeModel.getRemainingSecondsFor(msisdn.toUnformattedPhoneNumberString())

    /**
     * Eagerly starts collecting in viewModelScope at construction, so the countdown runs even
     * while no UI observes uiState.
     */
    private val remainingSeconds =
        confirmationCodeModel.getCountdownFlowFor(msisdn.toUnformattedPhoneNumberString()).stateIn(
            viewModelScope,
            SharingStarted.Eagerly, resendTimer
        )

    /**
     * Loading wins over a pending dialog, and with no dialog the state is Idle; the field error is
     * passed to the UI as its string form.
     */
    val uiState =
        combineToState(
            loading,
            dialogState,
            confirmationCodeField.valueFlow,
            confirmationCodeField.errorFlow,
            remainingSeconds
        ) { isLoading, dialog, confirmationCode, errorRes, remainingSeconds ->
            ConfirmationCodeUiState(
                loadState = when {
                    isLoading -> LoadState.Loading()
                    dialog == null -> LoadState.Idle
                    else -> dialog
                },
                title = title,
                subtitle = subtitle,
                msisdn = msisdn.toFormattedPhoneNumberString(),
                confirmationCode = confirmationCode,
                remainingSeconds = remainingSeconds,
                error = errorRes?.toString(),
            )
        }

    /**
     * Always clears the entered code and tracks the failure first. An InputValidationError with
     * code "0" or "523" becomes an error under the field. Codes "524" and "527" open a dialog
     * whose button closes the screen. Any other code opens a dialog that can be dismissed. Other
     * errors use their own message only when they are MarsError with a non-null message.
     */
    private fun showError(error: Throwable) {
        confirmationCodeField.updateValue("")
        trackError(error)
        val errorMessage = error.message
        if (error is InputValidationError) {
            val inputErrorMessage = errorMessage ?: errorDialogMessage
            when (error.errorCode()) {
                "0" -> validator.showError(invalidCodeMessage, confirmationCodeField)

                "523" -> validator.showError(inputErrorMessage, confirmationCodeField)

                "524", "527" -> dialogState.value = LoadStateValue(
                    message = inputErrorMessage,
                    positiveAction = DialogAction(
                        R.string.dialog_positive,
                        ConfirmationCodeEvent.Close
                    )
                )

                else -> dialogState.value = LoadStateValue(
                    message = inputErrorMessage,
                    positiveAction = DialogAction(
                        R.string.dialog_positive,
                        ConfirmationCodeEvent.DismissDialog
                    )
                )
            }
        } else {
            dialogState.value = LoadStateValue(
                message = if (error is MarsError && errorMessage != null) errorMessage else errorDialogMessage,
                positiveAction = DialogAction(
                    R.string.dialog_positive,
                    ConfirmationCodeEvent.DismissDialog
                )
            )
        }
    }

    /**
     * Digits split by separators are joined before matching, so "Code: 123-456" becomes
     * "Code123456" and yields "123456". In "1234567", the first six digits "123456" are returned.
     */
    private fun extractCode(text: String): String? {
        val withoutNonAlphanumericCharacters = text.replace("[^A-Za-z0-9]".toRegex(), "")
        val pattern = Pattern.compile("(\\d{6})")
        val matcher = pattern.matcher(withoutNonAlphanumericCharacters)
        return if (matcher.find() && matcher.groupCount() == 1) {
            matcher.group(0)
        } else {
            null
        }
    }

    /**
     * Only the first clipboard item is read, and only when it has text that contains all keywords.
     */
    private fun readClipboard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val primaryClip = clipboard.primaryClip
        if (primaryClip != null && primaryClip.itemCount > 0) {
            // Clip text can be null for non-text items, and then nothing happens.
            val message = primaryClip.getItemAt(0).text?.toString() ?: return
            if (matchesKeywords(message)) {
                val newCode = extractCode(message)
                if (!newCode.isNullOrEmpty()) {
                    confirmationCodeField.updateValue(newCode)
                    // The auto-read action is sent under the success event's category and is
                    // skipped when there is none.
                    successEvent?.category?.apply {
                        tracking.sendEvent(
                            this,
                            TrackingEventType.Action,
                            "Bestätigungscode automatisch ausgelesen"
                        )
                    }

                    // Dismiss is emitted right after filling the field; the code is not checked
                    // here.
                    navigationState.value = NavigationEvent.Dismiss
                }
            }
        }
    }

    /**
     * Sends a new code to the number and customer number, tracking the action first.
     */
    private fun requestAnotherConfirmationCode() {
        successEvent?.category?.let {
            tracking.sendEvent(
                it,
                TrackingEventType.Action,
                "Neuen Bestätigungscode anfordern"
            )
        }

        loading.actionWithProgress {
            model.requestConfirmationCode(
                msisdn.toUnformattedPhoneNumberString(),
                customerNumber
            )
        }.onError {
            // On failure, the dialog's negative action sends RequestAnother back through onEvent,
            // so retry repeats this same method.
            dialogState.value = LoadStateValue(
                errorMessageRes = R.string.error_dialog_message,
                positiveAction = DialogAction(
                    R.string.dialog_positive,
                    ConfirmationCodeEvent.DismissDialog
                ),
                negativeAction = DialogAction(
                    R.string.dialog_retry,
                    ConfirmationCodeEvent.RequestAnother
                )
            )
        }.launch(viewModelScope)
    }

    /**
     * Tracks the page view before trying to take a code from the clipboard.
     */
    internal fun onPaste(context: Context) {
        viewEvent?.let { tracking.trackViewEvent2(it) }
        readClipboard(context)
    }

    /**
     * Single entry point for UI events; Close comes from the dialog buttons set for codes 524 and
     * 527.
     */
    internal fun onEvent(event: ConfirmationCodeEvent) {
        when (event) {
            is ConfirmationCodeEvent.InputChanged -> confirmationCodeField.updateValue(event.code)

            is ConfirmationCodeEvent.Validate -> validateConfirmationCode()

            is ConfirmationCodeEvent.RequestAnother -> requestAnotherConfirmationCode()

            ConfirmationCodeEvent.Close -> navigationState.value = NavigationEvent.Finish

            ConfirmationCodeEvent.DismissDialog -> dialogState.value = null
        }
    }

    /**
     * Any open dialog is cleared before validating, so an earlier error does not stay over a new
     * attempt.
     */
    private fun validateConfirmationCode() {
        dialogState.value = null
        if (validator.validateAll()) {
            loading.actionWithProgress {
                // The field value is read inside the action, when it runs.
                val validCode = confirmationCodeField.value
                model.validateConfirmationCode(
                    msisdn.toUnformattedPhoneNumberString(),
                    validCode
                )
                // Tracking and navigation run only after validateConfirmationCode returns, so a
                // thrown failure skips them and goes to showError.
                successEvent?.let { tracking.trackEvent(it) }
                navigationArguments.putString("confirmation code", validCode)
                navigationState.value = NavigationEvent.Navigate(
                    navigationTarget,
                    navigationArguments
                )
            }.onError {
                showError(it)
            }.launch(viewModelScope)
        } else {
            // A local validation failure clears the input and tracks a rejection reason without
            // calling the model.
            confirmationCodeField.updateValue("")
            failureEvent?.let {
                tracking.trackEvent(
                    it.copy(params = mapOf("ablehngrund" to "Fehler: Bestätigungscode ungültig"))
                )
            }
        }
    }

    /**
     * An empty text never matches; otherwise every keyword must appear as a case-insensitive
     * substring, judged with the default locale.
     */
    private fun matchesKeywords(text: String): Boolean =
        if (text.isNotEmpty()) keywords.map {
            text.lowercase(Locale.getDefault()).contains(it.lowercase(Locale.getDefault()))
        }
            .all { it } else false

    /**
     * Sends nothing when no failure event was given. MarsError codes "0", "523", "524" and "527"
     * count as a process failure with a rejection reason. Other MarsError codes count as a
     * technical failure with that code. Non-MarsError errors use code "-1". A null message is sent
     * as the text "null" because of string interpolation.
     */
    private fun trackError(error: Throwable) {
        failureEvent?.let {
            tracking.trackEvent(
                if (error is MarsError) {
                    when (error.errorCode()) {
                        "0", "523", "524", "527" -> it.copy(
                            params = mapOf("ablehngrund" to "Bestätigungscode ungültig"),
                            type = TrackingEventType.ProcessFailure,
                        )
                        else -> it.copy(
                            params = mapOf(
                                "fehlercode" to error.errorCode(),
                                "fehlerbeschreibung" to "${error.message}"
                            ),
                            type = TrackingEventType.TechnicalFailure,
                        )
                    }
                } else {
                    it.copy(
                        params = mapOf(
                            "fehlercode" to "-1",
                            "fehlerbeschreibung" to "${error.message}"
                        ),
                        type = TrackingEventType.TechnicalFailure,
                    )
                }
            )
        }
    }

    /**
     * Navigation requests that the UI reads from navigationState; Navigate carries the target and
     * the Bundle holding the confirmed code.
     */
    sealed class NavigationEvent {
        object Idle : NavigationEvent()
        object Finish : NavigationEvent()
        data class Navigate(val target: String, val arguments: Bundle) : NavigationEvent()
        object Dismiss : NavigationEvent()
    }
}
