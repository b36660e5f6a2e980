/*
 * Collects and validates the personal and address details a new prepaid customer enters during SIM
 * activation, then hands them on as one-shot navigation events. Each input field reads and writes
 * a SavedStateHandle LiveData entry, so typed values survive process recreation.
 * finishCustomerDataInput runs the Validator over all nine registered fields, then sends the
 * address to AddressCheckModel. The result either asks the screen to show address proposals or
 * moves on to login creation. When the user picks a proposal, applyValidatedAddress is the way
 * back in, and it also mutes the next screen-view hit.
 */
package de.talvovio.meincongstar.features.activatesim.createcustomer

import android.content.res.Resources
import de.talvovio.meincongstar.shared.model.Address as AddressData
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.tsongkha.spinnerdatepicker.DatePicker
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.activatesim.CreateCustomerData
import de.talvovio.meincongstar.features.activatesim.POSCardProductInfo
import de.talvovio.meincongstar.features.addresscheck.AddressCheckModel
import de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal
import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress
import de.talvovio.meincongstar.features.main.mars.Salutation
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.validation.ValidatedField
import de.talvovio.validation.ValidatedFieldFactory
import de.talvovio.validation.Validator
import de.talvovio.validation.checkWithErrorRes as functionRule
import de.talvovio.validation.predicates.lengthBetween as length
import de.talvovio.validation.predicates.ValidationPredicates.matchesRegex as matches
import de.talvovio.validation.rule
import org.threeten.bp.LocalDate
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView

class CreateCustomerViewModel @ViewModelInject constructor(
    resources: Resources,
    private val addressCheckModel: AddressCheckModel,
    private val tracking: Tracking,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set by applyValidatedAddress and read by trackScreen, which skips exactly one view hit and
     * then clears the flag, so returning from the address check is not tracked as a fresh visit.
     */
    private var suppressTracking: Boolean = false

    /**
     * All four arguments use !!, so building the ViewModel throws if the saved state lacks any of
     * these keys.
     */
    private val msisdn: MSISDN =
        savedStateHandle.get<MSISDN>("EXTRA_ADD_POS_MSISDN")!!

    private val puk: String =
        savedStateHandle.get<String>("EXTRA_ADD_POS_PUK")!!

    private val productId: String =
        savedStateHandle.get<String>("EXTRA_ADD_POS_PRODUCT_ID")!!

    private val productInfo: POSCardProductInfo =
        savedStateHandle.get<POSCardProductInfo>("EXTRA_PRODUCT_INFO")!!

    /**
     * Starts at -1, which fails the rule until setSalutation stores 0 or 1; createCustomerData
     * turns 1 into FEMALE and every other value into MALE.
     */
    val salutation: ValidatedField<Int> = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("salutation", -1),
        functionRule({ it in arrayOf(0, 1) }, R.string.create_customer_salutation_error)
    )

    /**
     * Both rules bound the length to 2–40; the pattern also limits characters to ASCII letters,
     * the accented Latin-1 ranges, space, dot and hyphen, so "Jo-Ann" passes and "J" fails.
     */
    val firstName: ValidatedField<String> = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("firstName", ""),
        rule(length(2, 40), R.string.create_customer_name_length_invalid),
        rule(
            matches("^[a-zA-ZÀ-ÖØ-öø-ÿ .\\-]{2,40}$"),
            R.string.create_customer_name_invalid
        )
    )

    val lastName: ValidatedField<String> = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("lastName", ""),
        rule(length(2, 40), R.string.create_customer_name_length_invalid),
        rule(
            matches("^[a-zA-ZÀ-ÖØ-öø-ÿ .\\-]{2,40}$"),
            R.string.create_customer_name_invalid
        )
    )

    /**
     * A null date fails only the first rule, because the second treats null as passing. isAfter is
     * strict, so a birthday exactly 16 years before today is accepted and one a day later is
     * rejected.
     */
    val birthday: ValidatedField<LocalDate?> = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData<LocalDate?>("birthday"),
        functionRule({ it != null }, R.string.create_customer_birthday_invalid),
        functionRule(
            { it == null || !it.isAfter(LocalDate.now().minusYears(16L)) },
            R.string.create_customer_birthday_too_young
        )
    )

    /**
     * The first character must be a letter or digit; up to 49 more may add spaces, dots and
     * hyphens, giving 1–50 characters.
     */
    val street: ValidatedField<String> = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("street", ""),
        rule(length(1, 50), R.string.create_customer_street_to_short),
        rule(
            matches("^[a-zA-Z\\dÀ-ÖØ-öø-ÿ]([\\dA-Za-zÀ-ÖØ-öø-ÿ .-]){0,49}$"),
            R.string.create_customer_street_invalid_character
        )
    )

    /**
     * The first character must be 1–9, so "0" or "a" fail while "12a" or "3/1" pass.
     */
    val houseNumber: ValidatedField<String> = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("houseNum", ""),
        rule(length(1, 10), R.string.create_customer_house_number_to_short),
        rule(
            matches("^[1-9][0-9a-zA-Z /-]{0,9}$"),
            R.string.create_customer_house_number_invalid_character
        )
    )

    /**
     * Both rules use the same message, so the user sees one text whether the length check or the
     * five-digit pattern fails.
     */
    val zip: ValidatedField<String> = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("zip", ""),
        rule(length(1, 40), R.string.create_customer_zip_invalid),
        rule(matches("\\d{5}"), R.string.create_customer_zip_invalid)
    )

    /**
     * A city must start with a letter or umlaut; ß and punctuation are allowed only after the
     * first character.
     */
    val city: ValidatedField<String> = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("city", ""),
        rule(length(1, 40), R.string.create_customer_city_invalid_length),
        rule(
            matches("^[a-zA-ZÄÖÜäöü][a-zA-ZÄÖÜäöüß ,.\\-/()]{0,39}$"),
            R.string.create_customer_city_invalid
        )
    )

    /**
     * The length rule lets an empty value through; the pattern then needs non-space text, an @,
     * more text, a dot and at least two non-space characters.
     */
    val email: ValidatedField<String> = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("email", ""),
        rule(length(0, max = 250), R.string.create_customer_email_invalid_length),
        rule(matches("^\\S+@\\S+\\.\\S{2,}+$"), R.string.create_customer_email_invalid)
    )

    /**
     * True only while the address check coroutine is running; it is reset before either result
     * branch.
     */
    val inProgress = MutableLiveData(false)

    /**
     * LiveEvent hands each action to its observer once, so a navigation or date-picker request is
     * not replayed when the screen subscribes again.
     */
    val nextAction = LiveEvent<NextAction>()

    private val validator = Validator(resources, this)

    /**
     * Null field values fall back to empty strings and LocalDate.MIN. The flag becomes
     * addressValidated: false for the data sent to the check, and true or false afterwards
     * depending on the check's outcome.
     */
    private fun createCustomerData(validated: Boolean) = CreateCustomerData(
        salutation = if (salutation.value == 1) Salutation.FEMALE else Salutation.MALE,
        firstName = firstName.value ?: "",
        lastName = lastName.value ?: "",
        birthday = birthday.value ?: LocalDate.MIN,
        street = street.value ?: "",
        houseNum = houseNumber.value ?: "",
        zip = zip.value ?: "",
        city = city.value ?: "",
        email = email.value ?: "",
        msisdn = msisdn,
        puk = puk,
        productId = productId,
        addressValidated = validated
    )

    /**
     * Runs after all field properties above are initialised, because Kotlin initialises properties
     * and init blocks in declaration order.
     */
    init {
        validator.addFields(
            salutation,
            firstName,
            lastName,
            birthday,
            street,
            houseNumber,
            zip,
            city,
            email
        )
    }

    fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is zero-based while LocalDate.of expects 1–12, so a month of 0
        // becomes January.
        birthday.value = LocalDate.of(year, month + 1, dayOfMonth)
    }

    fun setSalutation(salutation: Salutation) {
        // Stores the enum ordinal, so only the first two Salutation constants pass the salutation
        // rule.
        this.salutation.value = salutation.ordinal
    }

    fun showDatePicker() {
        nextAction.setValue(NextAction(NextActionType.SHOW_DATE_PICKER))
    }

    fun trackScreen() {
        if (!suppressTracking) {
            tracking.trackView(
                "SIM Aktivierung",
                "Prepaid Legitimation Neukunde: Registrierung"
            )
        } else {
            suppressTracking = false
        }
    }

    /**
     * Writes the chosen address into the fields before navigating, so createCustomerData and the
     * saved state both carry it; the address's own validated flag is passed through unchanged.
     */
    fun applyValidatedAddress(address: ValidatedAddress) {
        street.value = address.street
        houseNumber.value = address.houseNumber
        zip.value = address.zip
        city.value = address.city

        suppressTracking = true
        nextAction.setValue(
            NextAction(
                type = NextActionType.NAVIGATE_TO_CREATE_LOGIN,
                productInfo = productInfo,
                createCustomerData = createCustomerData(address.validated)
            )
        )
    }

    fun finishCustomerDataInput() {
        // If any field fails, nothing further happens and no event is sent.
        if (validator.validate()) {
            inProgress.setValue(true)

            val data = createCustomerData(false)

            viewModelScope.launch {
                // The check's pair is unpacked into address and proposals. Any thrown Exception is
                // caught and becomes the third value, so a failure still reaches the branch below
                // instead of ending the coroutine.
                val (address, matchingAddresses, error) = try {
                    addressCheckModel.checkAddressSuspending(data).let { Triple(it.first, it.second, null as Throwable?) }
                } catch (e: Exception) { Triple(null, null, e) }

                inProgress.setValue(false)

                // Without a returned address and without an error the user has to pick from the proposals
                if (address == null && error == null) {
                    nextAction.setValue(
                        NextAction(
                            type = NextActionType.CHECK_ADDRESS,
                            originalAddress = data,
                            addressProposals = matchingAddresses
                        )
                    )
                } else {
                    // Reached when an address came back or an error occurred. A returned address
                    // replaces the typed one and goes on marked as validated; after an error the
                    // data goes on unchanged and marked as not validated.
                    address?.let {
                        // Only the four address fields are replaced; the name, birthday and email
                        // stay as typed.
                        street.value = it.street
                        houseNumber.value = it.houseNumber
                        zip.value = it.zip
                        city.value = it.city
                    }
                    nextAction.setValue(
                        NextAction(
                            type = NextActionType.NAVIGATE_TO_CREATE_LOGIN,
                            productInfo = productInfo,
                            createCustomerData = createCustomerData(address != null)
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens the picker on focus only while no birthday is set, so refocusing after a date is
     * chosen does not reopen it.
     */
    fun getFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && birthday.value == null) showDatePicker()
        }
    }

    /**
     * Only type is required. SHOW_DATE_PICKER carries nothing, CHECK_ADDRESS fills originalAddress
     * and addressProposals, and NAVIGATE_TO_CREATE_LOGIN fills productInfo and createCustomerData.
     */
    data class NextAction(
        val type: NextActionType,

        val productInfo: POSCardProductInfo?= null,
        val originalAddress: AddressData?= null,
        val addressProposals: List<AddressProposal>?= null,
        val createCustomerData: CreateCustomerData?= null
    )

    enum class NextActionType {
        SHOW_DATE_PICKER,
        NAVIGATE_TO_CREATE_LOGIN,
        CHECK_ADDRESS
    }
}
