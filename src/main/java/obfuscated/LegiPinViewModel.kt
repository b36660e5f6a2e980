/*
 * Holds the form state for choosing a new four-digit Legi PIN. It turns the observed customer into
 * birth-date strings and checks the PIN field, restored from saved state under "newLegiPin",
 * against a chain of rules. It then combines the field's validity and error with the saving,
 * confirmation and input-error flags into one submit flag.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
internal class LegiPinViewModel @Inject constructor(
    customerRepository: CustomerRepository,
    resources: Resources,
    savedStateHandle: SavedStateHandle,
    private val legiPinRepository: LegiPinRepository,
    private val navController: df5,
    private val notificationHandler: NotificationHandler,
    private val tracking: AnalyticsTracker
) : BaseViewModel() {

    private val otpConfirmationCode = savedStateHandle.get<String>("argument otp confirmation code") ?: ""

    private val customerBirthDateYear: StateFlow<String>
    private val customerBirthDateDayMonth: StateFlow<String>

    /**
     * Assigns the two birth-date flows declared just above. The birth-date predicates in
     * pinValidation read these flows' current values each time they check the PIN.
     */
    init {
        val customer = mapFlow({ it.customer }, customerRepository.observeCustomer())
        // A birth date in 1990 gives "1990". With no birth date, the safe call yields null and
        // toString turns it into the text "null".
        customerBirthDateYear = mapFlow({ it.customerBirthDate?.year.toString() }, customer)
        // The pattern "ddMM" formats 7 March as "0703", so the PIN 0703 equals this value. With no
        // birth date, the value is an empty string.
        customerBirthDateDayMonth = mapFlow({
            it.customerBirthDate?.format(DateTimeFormatter.ofPattern("ddMM")) ?: ""
        }, customer)
    }

    // The PIN must have exactly four digits and must not be trivial or derived from the customer's birth date
    private val pinValidation: ValidatedField = validatedField(
        savedStateHandle.b("", "newLegiPin"),
        FieldValidators.lengthRule(LengthRangeValidator(4, 4), R.string.legi_pin_invalid_pin_length, "legi pin error min max length"),
        FieldValidators.rule(RegexValidator("(?=.*(.)\\1\\1\\1.*)\\d*"), R.string.legi_pin_invalid_pin_same_digits, "legi pin error same numbers"),
        FieldValidators.rule(RegexValidator("(4711|0815)"), R.string.legi_pin_invalid_pin_invalid_digits, "legi pin error invalid number"),
        FieldValidators.rule(RegexValidator("(0123|1234|2345|3456|4567|5678|6789)"), R.string.legi_pin_invalid_pin_ascending_digits, "legi pin error ascending number"),
        FieldValidators.rule(PredicateValidator { it == customerBirthDateYear.value }, R.string.legi_pin_invalid_pin_birth_year, "legi pin error birth year"),
        FieldValidators.rule(PredicateValidator { it == customerBirthDateDayMonth.value }, R.string.legi_pin_invalid_pin_birthday, "legi pin error birth day and month")
    )

    /**
     * Registers pinValidation with the helper here, but the helper is only started in the last
     * init block.
     */
    internal val pinFeedbackHelper = FormValidator(resources, this).apply { validate(pinValidation) }

    /**
     * Starts as null, so it does not block submission until an error text is set.
     */
    private val scopedPinInputError = MutableStateFlow<String?>(null)

    private val scopedIsPinSaving = MutableStateFlow(false)

    private val scopedIsPinConfirmed = MutableStateFlow(false)

    /**
     * True only when all five conditions hold. For example, a valid PIN with no error still gives
     * false while scopedIsPinSaving is true or after scopedIsPinConfirmed becomes true.
     */
    internal val canSubmitPin = combineFlows(
        scopedIsPinSaving,
        pinValidation.isValid,
        pinValidation.error,
        scopedIsPinConfirmed,
        scopedPinInputError
    ) { isSaving, isValid, error, isConfirmed, inputError ->
        !isSaving && isValid && error == null && !isConfirmed && inputError == null
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after pinValidation and
     * every flow above it exist.
     */
    init {
        pinFeedbackHelper.start()
    }
}
