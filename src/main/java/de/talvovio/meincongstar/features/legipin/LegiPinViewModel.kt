/*
 * Backs a screen that shows the customer's current Legi PIN and lets them replace it with a new
 * four-digit one. Nothing in the constructor loads the PIN, so the view must call fetchLegiPin to
 * fill legiPin. The view opens and closes the entry field with toggleEditMode, and submitLegiPin
 * validates newLegiPin before handing it to the repository. Outcomes reach the view as
 * NextViewAction values posted to nextViewActions, and each submission path records a tracking
 * event. The cached customer supplies both the lock flag that blocks editing and the birth date
 * used by two of the PIN rules.
 */
package de.talvovio.meincongstar.features.legipin

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.legipin.LegiPinViewModel.NextViewAction.FETCH_FAILED
import de.talvovio.meincongstar.features.legipin.LegiPinViewModel.NextViewAction.FINISH
import de.talvovio.meincongstar.features.legipin.LegiPinViewModel.NextViewAction.HIDE_KEYBOARD
import de.talvovio.meincongstar.features.legipin.LegiPinViewModel.NextViewAction.LEGI_PIN_CHANGED
import de.talvovio.meincongstar.features.legipin.LegiPinViewModel.NextViewAction.LEGI_PIN_CHANGE_FAILED
import de.talvovio.meincongstar.features.oauth.ReauthenticationFailedException
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.injection.Injector
import de.talvovio.validation.LiveDataField
import de.talvovio.validation.Validator
import de.talvovio.validation.checkWithError
import de.talvovio.validation.negateWithError
import de.talvovio.validation.predicates.lengthBetween
import de.talvovio.validation.predicates.ValidationPredicates.matchesRegex
import de.talvovio.validation.withError
import javax.inject.Inject
import kotlinx.coroutines.launch
import obfuscated.Logger

class LegiPinViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val legiPinModel: LegiPinRepository,
    customerModel: CustomerRepository,
    private val tracking: Tracking
) : ViewModel() {

    /**
     * One-shot instructions for the view. handleError, changeLegiPin and submitLegiPin write to
     * it, and the view decides how to react.
     */
    val nextViewActions = MutableLiveData<NextViewAction>()

    /**
     * While no customer is cached, the lock flag and the birth date fall back to their defaults.
     */
    private val customer = customerModel.observeCustomer().asLiveData()

    val contactDataLocked = customer.map { it?.locks?.customerData ?: false }

    val editMode = MutableLiveData(false)

    /**
     * The birth date is split into two strings: for 7 March 1990, birthYear is "1990" and birthday
     * is "0703" (pattern ddMM).
     */
    val birthDate = customer.map { it?.birthday }
    private val birthYear: LiveData<String> = birthDate.map { it?.year?.toString() ?: "" }
    private val birthday: LiveData<String> = birthDate.map { it?.format(java.time.format.DateTimeFormatter.ofPattern("ddMM")) ?: "" }

    /**
     * The SavedStateHandle key "newLegiPin" keeps the entry across process recreation. The rules,
     * in order: exactly four characters; not one digit repeated four times in a row (the lookahead
     * regex flags "7777" but not "7778"); not either of two fixed values; not a run of four
     * ascending digits from "0123" to "6789"; and the last two compare the entry with the birth
     * year and ddMM birthday strings above.
     */
    val newLegiPin = LiveDataField(
        savedStateHandle.getLiveData("newLegiPin", ""),
        withError(lengthBetween(4, 4), R.string.legi_pin_invalid_pin_length),
        negateWithError(matchesRegex("(?=.*(.)\\1\\1\\1.*)\\d*"), R.string.legi_pin_invalid_pin_same_digits),
        negateWithError(matchesRegex("(4711|0815)"), R.string.legi_pin_invalid_pin_invalid_digits),
        negateWithError(matchesRegex("(0123|1234|2345|3456|4567|5678|6789)"), R.string.legi_pin_invalid_pin_ascending_digits),
        checkWithError<String>({ Regex(birthYear.value ?: "").matches(it ?: "") }, R.string.legi_pin_invalid_pin_birth_year),
        checkWithError<String>({ Regex(birthday.value ?: "").matches(it ?: "") }, R.string.legi_pin_invalid_pin_birthday)
    )

    /**
     * True while editing or while the field shows an error. For example, editMode false with an
     * error still yields true. Each handler combines its own new value with the other source's
     * current value, so a change to either one updates the result.
     */
    val shouldFocusOnNewLegiPin = MediatorLiveData<Boolean>().apply {
        val hasError = newLegiPin.error.asLiveData()
        addSource(editMode) { value = it || hasError.value != null }
        addSource(hasError) { value = editMode.value == true || it != null }
    }

    /**
     * validateAll in submitLegiPin and showError in changeLegiPin both act on newLegiPin through
     * this validator.
     */
    private val validator = Validator(resources, this).apply {
        setValidatedFields(newLegiPin)
    }
    val errorOccurred = MutableLiveData(false)

    private var legiPinSet = true

    val legiPin = MutableLiveData("")

    enum class NextViewAction {
        FETCH_FAILED,
        LEGI_PIN_CHANGED,
        LEGI_PIN_CHANGE_FAILED,
        FINISH,
        HIDE_KEYBOARD
    }

    /**
     * A reauthentication failure closes the screen with FINISH, and any other fetch error becomes
     * FETCH_FAILED.
     */
    private fun handleError(error: Throwable) {
        nextViewActions.value = when (error) {
            is ReauthenticationFailedException -> FINISH
            else -> FETCH_FAILED
        }
    }

    private fun applyLegiPinResponse(response: LegiPinResponse?) {
        if (response == null) {
            // a missing response means that no legi pin has been set
            legiPinSet = false
            // A null response puts a localized placeholder in legiPin instead of a PIN.
            legiPin.value = resources.getString(R.string.legi_pin_not_set)
        } else {
            legiPin.value = response.legiPin
        }
    }

    private fun changeLegiPin(newLegiPin: String) {
        viewModelScope.launch {
            // On success this closes edit mode, tracks the change, emits LEGI_PIN_CHANGED and
            // reloads so that legiPin shows the stored value.
            runCatching { legiPinModel.updateLegiPin("", newLegiPin) }.onSuccess {
                editMode.value = false
                tracking.trackEvent(
                    "meine_daten",
                    TrackingEventType.Transaction,
                    "Legitimations-Pin ändern erfolgreich"
                )
                legiPinSet = true
                nextViewActions.value = LEGI_PIN_CHANGED
                fetchLegiPin()
            }.onFailure { error ->
                val message = error.message
                // Reauthentication failures get no action here. An InputValidationError that has a
                // message is shown on the new PIN field and tracked as invalid input. Everything
                // else emits LEGI_PIN_CHANGE_FAILED and is tracked as a technical failure.
                when {
                    error is ReauthenticationFailedException -> {} // Do nothing
                    error is InputValidationError && message != null -> {
                        validator.showError(message, this@LegiPinViewModel.newLegiPin)
                        tracking.trackEvent(
                            "meine_daten",
                            TrackingEventType.ProcessFailure,
                            "Legitimations-Pin - Änderungen übernommen",
                            mapOf(
                                "ablehngrund" to "keine gültige Eingabe"
                            )
                        )
                    }
                    else -> {
                        nextViewActions.value = LEGI_PIN_CHANGE_FAILED
                        tracking.trackEvent(
                            "meine_daten",
                            TrackingEventType.TechnicalFailure,
                            "Legitimations-Pin - Änderungen übernommen"
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job. Errors are logged and then mapped to a view action by handleError.
     */
    fun fetchLegiPin() = viewModelScope.launch {
        runCatching { legiPinModel.getLegiPin() }
            .onSuccess { response -> applyLegiPinResponse(response) }
            .onFailure { error -> Logger.error(error, "Could not load the Legi PIN"); handleError(error) }
    }

    fun submitLegiPin() {
        if (validator.validateAll()) {
            // Hides the keyboard before either outcome action is emitted.
            nextViewActions.value = HIDE_KEYBOARD

            // Entering the PIN already shown skips the repository call and reports success
            // directly.
            if (legiPin.value == newLegiPin.value) {
                editMode.value = false
                nextViewActions.value = LEGI_PIN_CHANGED
            } else {
                val newPin = newLegiPin.value
                changeLegiPin(newPin)
            }
        } else {
            // Failed local validation sends no request; only the rejection is tracked.
            tracking.trackEvent(
                "meine_daten",
                TrackingEventType.ProcessFailure,
                "Legitimations-Pin - Änderungen übernommen",
                mapOf(
                    "ablehngrund" to "keine gültige Eingabe"
                )
            )
        }
    }

    fun toggleEditMode(new: Boolean) {
        // With locked contact data the toggle does nothing, so edit mode stays as it was.
        if (contactDataLocked.value == true) {
            return
        }
        editMode.value = new
        // Opening edit mode starts from an empty field with all earlier errors cleared, and
        // closing it reloads the stored PIN.
        if (new) {
            newLegiPin.value = ""
            validator.errors.value = emptyList()
            newLegiPin.clearError()
        } else {
            fetchLegiPin()
        }
    }

    /**
     * Tracks the link, then opens the contact URL from resources through the ExternalUrls instance
     * fetched from Injector.
     */
    fun openContactPage(context: Context) {
        tracking.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Linkverweis: Kontakt zu talvovio",
            mapOf(
                "typ" to "interner Webverweis",
                "ziel" to context.getString(R.string.contact_url)
            )
        )
        Injector.get().get<ExternalUrls>().openUrl(
            context,
            context.getString(R.string.contact_url)
        )
    }
}
