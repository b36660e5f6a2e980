/*
 * Drives the first password-reset screen: it holds the phone-number field, checks it locally, asks
 * the reset model for a confirmation code and reports each outcome as a one-shot NextViewAction
 * that the screen observes. The number is kept in the SavedStateHandle under "msisdn", so it
 * survives process recreation. A code request runs from requestConfirmationCode through the
 * model's observable on the io scheduler and back to the main thread, switching loading along the
 * way. It ends either in navigation to step 2 or in handleError. User actions and failures also
 * send tracking events, and the request subscription lives in a composite that onCleared releases.
 */
package de.talvovio.meincongstar.features.resetpassword

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackAction
import de.talvovio.meincongstar.shared.tracking.withTrackingParams
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.NetworkUtils
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.updateProgressOnObservable
import de.talvovio.validation.LiveDataField
import de.talvovio.validation.ValidatedFieldFactory
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.ValidationPredicates
import de.talvovio.validation.rule
import rx.subscriptions.CompositeSubscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class ResetPasswordFirstStepViewModel @ViewModelInject constructor(
    savedStateHandle: SavedStateHandle,
    resources: Resources,
    private val resetPasswordModel: ResetPasswordModel,
    private val externalUrls: ExternalUrls,
    private val tracking: Tracking
) : ViewModel() {

    /**
     * One-shot commands for the screen, sent through a LiveEvent so an observer gets each value
     * once instead of receiving it again when it resubscribes.
     */
    enum class NextViewAction {
        NAVIGATE_TO_STEP2,
        SHOW_FAILURE_DIALOG,
        HIDE_KEYBOARD,
        CONFIRM_RESET_VIA_EMAIL
    }

    val msisdnField: LiveDataField<String>

    private val validator: Validator

    val nextViewAction = LiveEvent<NextViewAction>()

    val loading = MutableLiveValue(false)

    /**
     * Holds every code-request subscription so onCleared can cancel them when the ViewModel is
     * destroyed.
     */
    private val disposables = CompositeSubscription()

    val featureEnabled = NetworkUtils.isEnabled()

    init {
        // The model's savedMsisdn is only the starting value when the saved state has nothing
        // under this key yet.
        val msisdnLive = savedStateHandle.getLiveData("msisdn", resetPasswordModel.savedMsisdn)

        // Non-empty is the only local rule; any further checking is left to the server, and
        // handleError sends its validation errors back to this field.
        msisdnField = ValidatedFieldFactory.create(
            msisdnLive,
            rule(ValidationPredicates.notEmpty(), R.string.reset_password_empty_msisdn)
        )
        // The field must be registered here before isValid or showError can be used with it.
        validator = Validator(resources, this)
        validator.addField(msisdnField)
    }

    /**
     * Sorts a failed request into three outcomes: server validation errors go to the field,
     * brute-force protection still moves on to step 2, and any other error shows the failure
     * dialog.
     */
    private fun handleError(e: Throwable) {
        val message = e.message
        // A validation error with a null message is not shown at the field and falls through to
        // the later branches.
        if (e is InputValidationError && message != null) {
            // Server validation errors will be shown at the msisdn field
            validator.showError(message, msisdnField)

            // Only these two codes produce a validation-failure tracking event; any other code
            // still shows its message but is not tracked.
            when(e.code) {
                534 -> trackValidationFailure("Rufnummer nicht bekannt")
                524 -> trackValidationFailure("Rufnummer mit Formatfehler")
            }
        } else if (e is BruteForceProtectionError) {
            // If too many requests were made in the past, navigate to 2. step anyways
            trackTechnicalFailure(e.code, e.message)
            nextViewAction.value = NextViewAction.NAVIGATE_TO_STEP2
        } else {
            nextViewAction.value = NextViewAction.SHOW_FAILURE_DIALOG

            // Throwables that are not MarsError carry no code, so -1 is sent to tracking instead.
            val errorCode = if (e is MarsError) {
                e.code
            } else {
                -1
            }

            trackTechnicalFailure(errorCode, e.message)
        }
    }

    // region Tracking

    private fun trackValidationFailure(reason: String) {
        tracking.trackEvent(
            "login",
            TrackingEventType.ProcessFailure,
            "Login in den Kundenbereich",
            mapOf("ablehngrund" to reason)
        )
    }

    private fun trackCodeRequest() {
        tracking.trackAction(
            "login",
            TrackingEventType.Action,
            "SMS Bestätigungscode anfordern"
        )
    }

    /**
     * A null description is sent as the text "null", because toString on a null String? returns
     * that.
     */
    private fun trackTechnicalFailure(errorCode: Int, errorDescription: String?) {
        tracking.trackEvent(
            "login",
            TrackingEventType.TechnicalFailure,
            "Login in den Kundenbereich",
            mapOf(
                "fehlercode" to errorCode.toString(),
                "fehlerbeschreibung" to errorDescription.toString(),
            )
        )
    }

    // endregion

    override fun onCleared() {
        disposables.unsubscribe()
    }

    fun onResetViaEmailClicked() {
        nextViewAction.value = NextViewAction.CONFIRM_RESET_VIA_EMAIL
        tracking.trackAction(
            "login",
            TrackingEventType.Action,
            "Passwort per E-Mail zurücksetzen"
        )
    }

    /**
     * The keyboard is hidden first. A request starts only if the local rule passes; otherwise
     * nothing is sent.
     */
    fun requestConfirmationCode() {
        nextViewAction.value = NextViewAction.HIDE_KEYBOARD

        if (validator.isValid()) {
            val msisdn = msisdnField.value

            // Results come back on the main thread, where nextViewAction and loading are set. Each
            // tap starts a new subscription, and all of them are kept in disposables.
            resetPasswordModel.requestConfirmationCode(msisdn)
                .updateProgressOnObservable(loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        trackCodeRequest()
                        nextViewAction.value = NextViewAction.NAVIGATE_TO_STEP2
                    },
                    { throwable ->
                        handleError(throwable)
                    })
                .addToComposite(disposables)
        }
    }

    /**
     * Always tracks the click, but opens the link only when allowNavigation is true.
     */
    fun onForgotPasswordLinkClicked(context: Context, allowNavigation: Boolean) {
        tracking.trackEvent(
                "navigation",
                TrackingEventType.Action,
                "Linkverweis: Passwort per E-Mail zurücksetzen",
                mapOf(
                        "typ" to "interner Webverweis",
                        "ziel" to tracking.withTrackingParams(context.getString(R.string.forget_password_url))
                )
        )

        if (allowNavigation) {
            // Open URL
            val url = context.getString(R.string.forget_password_url)
            externalUrls.openUrl(context, url)
        }
    }

}
