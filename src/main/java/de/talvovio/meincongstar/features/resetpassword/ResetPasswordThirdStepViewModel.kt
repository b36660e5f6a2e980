/*
 * Holds the state and server calls for the final reset step. The msisdn and confirmation code are
 * read once from SavedStateHandle, and the new password lives in saved-state LiveData wrapped as a
 * validated field. submitNewPassword validates the input, calls ResetPasswordModel.setPassword on
 * an IO thread and turns the outcome into UiEvents or an inline field error. The activity later
 * calls login with the same password, and that result picks the navigation event. Both Rx chains
 * drive loading and are added to one CompositeSubscription, which is cleared in onCleared.
 */
package de.talvovio.meincongstar.features.resetpassword

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackAction
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.livedata.mapLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.login.LoginModel
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.updateProgress
import de.talvovio.meincongstar.shared.util.updateProgressOnObservable
import kotlinx.coroutines.runBlocking
import rx.Completable
import de.talvovio.validation.LiveDataField
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.lengthBetween
import de.talvovio.validation.rule
import de.talvovio.validation.toValidatedField
import obfuscated.InputFilters
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ResetPasswordThirdStepViewModel @ViewModelInject constructor(
        savedStateHandle: SavedStateHandle,
        private val resetPasswordModel: ResetPasswordModel,
        private val loginModel: LoginModel,
        private val viewAndEventTracking: Tracking,
        resources: Resources,
) : ViewModel() {

    /**
     * A missing extra falls back to an empty string, so later server calls receive empty values
     * instead of this line failing.
     */
    val msisdn: String = savedStateHandle["RESET_PASSWORD_EXTRA_MSISDN"]
            ?: ""
    private val confirmationCode: String = savedStateHandle["RESET_PASSWORD_EXTRA_CONFIRMATION_CODE"]
            ?: ""

    /**
     * The "newPassword" key keeps typed text in saved state. The rule has length bounds 8 and 16
     * and an empty message.
     */
    val passwordField: LiveDataField<String> =
            savedStateHandle.getLiveData("newPassword", "").toValidatedField(
                    rule(
                            lengthBetween(8, 16), ""
                    )
            )

    /**
     * Computed with InputFilters.isValidPassword, apart from the validator rule, so the button
     * state and validator.isValid in submitNewPassword are checked separately.
     */
    val submitButtonEnabled: LiveData<Boolean> =
            passwordField.liveData.mapLiveData { password ->
                InputFilters.isValidPassword(password)
            }

    private val validator = Validator(resources, this).apply {
        addField(passwordField)
    }

    /**
     * One-shot events for the activity. A value is delivered to its observers as it is set.
     */
    val uiEvents = LiveEvent<UiEvent>()

    val loading = MutableLiveValue(false)

    private val subscriptions = CompositeSubscription()

    /**
     * Groups error codes the same way submitNewPassword does. The listed codes are tracked as
     * ProcessFailure with a reason, other MarsError codes as TechnicalFailure with the code and
     * message, and any other Throwable with code "-1".
     */
    private fun trackLoginFailure(e: Throwable) {
        if (e is MarsError) {
            when (e.code) {
                525, 526,
                4001, 4002, 5062, 5063 -> viewAndEventTracking.trackEvent("login", TrackingEventType.ProcessFailure, "Login in den Kundenbereich", mapOf("ablehngrund" to "ungültiges Passwort"))
                527 -> viewAndEventTracking.trackEvent("login", TrackingEventType.ProcessFailure, "Login in den Kundenbereich", mapOf("ablehngrund" to "Bestätigungscode abgelaufen"))
                else -> viewAndEventTracking.trackEvent("login", TrackingEventType.TechnicalFailure, "Login in den Kundenbereich", mapOf("fehlercode" to e.code.toString(), "fehlerbeschreibung" to e.message.toString()))
            }
        } else {
            viewAndEventTracking.trackEvent("login", TrackingEventType.TechnicalFailure, "Login in den Kundenbereich", mapOf("fehlercode" to "-1", "fehlerbeschreibung" to e.message.toString()))
        }
    }

    sealed class UiEvent {
        data class HandleSuccess(val newPassword: String) : UiEvent()
        data class ShowFailureDialog(val message: String, val restartFromStep1: Boolean) : UiEvent()
        object NavigateBack : UiEvent()
        object NavigateToDashboard : UiEvent()
        object NavigateToContracts : UiEvent()
        object NavigateToLogin : UiEvent()

    }

    override fun onCleared() {
        subscriptions.clear()
    }

    /**
     * loginModel.login emits a Boolean, where true leads to the dashboard and false to the
     * contracts. Any error is swallowed and turned into NavigateToLogin without a message.
     */
    fun login(msisdn: String, password: String) {
        loginModel.login(msisdn, password)
                .updateProgressOnObservable(loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { secretQuestionAset ->
                            if (secretQuestionAset) {
                                uiEvents.value = UiEvent.NavigateToDashboard
                            } else {
                                uiEvents.value = UiEvent.NavigateToContracts
                            }
                        },
                        { e ->
                            uiEvents.value = UiEvent.NavigateToLogin
                        })
                .addToComposite(subscriptions)
    }

    fun submitNewPassword(context: Context) {
        if (validator.isValid()) {
            // A null field value becomes an empty string.
            val password = passwordField.value ?: ""

            // runBlocking bridges the suspend setPassword into a Completable. It blocks the IO
            // thread picked by subscribeOn, not the main thread, and a thrown exception reaches
            // the error callback.
            Completable.fromCallable { runBlocking { resetPasswordModel.setPassword(msisdn = msisdn, confirmationCode = confirmationCode, password = password) } }
                    .updateProgress(loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewAndEventTracking.trackAction("login", TrackingEventType.Action, "neues Passwort gesetzt")
                        // The plain password is handed to the activity so it can offer to store it
                        // and then log in with it.
                        uiEvents.value = UiEvent.HandleSuccess(password)
                    }, {
                        trackLoginFailure(it)
                        if (it is MarsError) {
                            // If the server error has no message, the generic error string is
                            // used.
                            val message = it.message ?: context.getString(R.string.error_dialog_message)

                            // For example, code 527 gives a dialog with restartFromStep1 true,
                            // 4001 clears the field and shows the error inline with no dialog, and
                            // 500 gives a dialog that keeps the user here.
                            when (it.code) {
                                // Link not valid anymore -> start reset pw over
                                527 -> {
                                    uiEvents.value = UiEvent.ShowFailureDialog(message, true)
                                }

                                // Problem with the entered password
                                525, 526,
                                4001, 4002, 5062, 5063 -> showServerValidationError(message)
                                else -> uiEvents.value = UiEvent.ShowFailureDialog(message, false)
                            }

                        } else {
                            // Errors that are not a MarsError, such as network exceptions, get the
                            // generic step-3 message.
                            uiEvents.value = UiEvent.ShowFailureDialog(context.getString(R.string.reset_password_step_3_generic_error), false)
                        }
                    }).addToComposite(subscriptions)
        }
    }

    private fun showServerValidationError(message: String) {
        // The rejected password is cleared before the server message is attached to the field.
        passwordField.value = ""
        validator.showError(message, passwordField)
    }

}
