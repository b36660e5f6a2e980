/*
 * View model for changing a bank account. It keeps the IBAN text and the SEPA consent as validated
 * fields, read from savedStateHandle under keys such as "etIban" and "scsepa". It merges them with
 * the observed customer into one UI state flow. The constructor order matters: both fields must
 * exist before the combined flow and the form validator are built from them. Order details stored
 * in saved state sit alongside, but they do not feed uiState.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.R
import javax.inject.Inject

@DataClassAnnotation
public class ChangeBankAccountViewModel2 @Inject constructor(@InjectParam customerRepository: CustomerRepository, @InjectParam savedStateHandle: androidx.lifecycle.M, @InjectParam resources: Resources, @InjectParam paymentAccountRepository: PayPalRepository, @InjectParam navController: NavHostController) : BaseViewModel() {
    public final val resources: Resources

    public final val paymentAccountRepository: PayPalRepository
    public final val navController: NavHostController
    public final val ibanField: ValidatedField

    public final val sepaField: ValidatedField

    public final val bankError: MutableStateFlow<Error?>

    public final val sepaChecked: MutableStateFlow<Boolean>

    public final val productName: MutableStateFlow<String?>

    public final val isFlexSelected: MutableStateFlow<Boolean?>

    public final val selectedOptionIds: MutableStateFlow<List<String>>

    public final val selectedAdditionalSims: MutableStateFlow<List<String>>

    public final val uiState: DerivedStateFlow

    public final val formStateHolder: FormValidator
    init {
        this.resources = resources
        this.paymentAccountRepository = paymentAccountRepository
        this.navController = navController
        val flow = customerRepository.observeCustomer()
        // The pattern needs two letters, two digits with an optional space between them, then one
        // or more word or space characters. For example "DE12 3456" matches, while "D123" does not
        // because it has only one leading letter.
        this.ibanField = ValidatedFields.create(savedStateHandle.b("", "etIban"), Validators.rule(RegexValidator("[a-zA-Z]{2}\\s?\\d{2}(\\w|\\d|\\s)+"), R.string.change_bank_account_iban_error, null))
        val bool = false
        // The consent starts as false and is checked by CheckedValidator, which reports the SEPA
        // terms error string.
        this.sepaField = ValidatedFields.create(savedStateHandle.b(bool, "scsepa"), Validators.rule(CheckedValidator(), R.string.book_multisim_checkout_order_sepa_terms_error, null))
        // bankError starts as null and sepaChecked as false; unlike the fields above, they are not
        // read from savedStateHandle.
        this.bankError = StateFlowImpl2.create(null)
        this.sepaChecked = StateFlowImpl2.create(bool)
        this.productName = savedStateHandle.b("", "productName")
        this.isFlexSelected = savedStateHandle.b(bool, "isFlexSelected")
        val emptyList = emptyList<String>()
        this.selectedOptionIds = savedStateHandle.b(emptyList, "selectedOptionIds")
        this.selectedAdditionalSims = savedStateHandle.b(emptyList, "selectedAdditionalSims")
        // ChangeBankAccountViewModel2Helper recomputes the UI state whenever any of the seven
        // sources emits: the customer, the IBAN input and its validation, the SEPA flag, the bank
        // error, and the SEPA validation and input.
        this.uiState = FlowCombiner.combine(flow, this.ibanField.input, this.ibanField.validation, this.sepaChecked, this.bankError, this.sepaField.validation, this.sepaField.input, ChangeBankAccountViewModel2Helper(this))
        // The validator gets both fields, so form-wide checks cover the IBAN and the SEPA consent
        // together.
        val formValidator = FormValidator(resources, this)
        formValidator.addFields(this.ibanField, this.sepaField)
        this.formStateHolder = formValidator
    }

    public companion object {
        @JvmField
        public final val STABLE_VERSION: Int = 0
    }
}
