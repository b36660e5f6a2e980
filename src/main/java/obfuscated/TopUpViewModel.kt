package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle

import de.talvovio.meincongstar.R

class TopUpViewModel(
    val resources: Resources,
    val topUpRepository: TopUpUseCase,
    val selectedContractRepository: ContractRepository,
    val dialogProvider: DialogProvider,
    val tracking: AnalyticsTracker,
    val balanceRepository: BalanceRepository,
    val systemDataStore: SystemDataStore,
    val navController: NavHostController,
    val urlLauncher: UrlLauncher,
    val notificationHandler: NotificationHandler,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * The cash code is restored from saved state under "cashCode", or starts empty. It is valid
     * only as exactly 13 digits.
     */
    val cashCodeField = FormFieldFactory.create(
        defaultValue = savedStateHandle.b("", "cashCode"),
        validation =
            ValidationRules.regex(
                TextDataPassFilter("\\d{13}"),
                errorResourceId = R.string.top_up_cash_code_validation_error,
                errorMessageArgument = null
            )
    )

    /**
     * The cash code field is registered with the form validator so it is reset together with the
     * form.
     */
    val cashCodeInput = FormValidator(resources, this).apply {
        resetFields(cashCodeField)
    }

    val isLoading = MutableStateFactory.create(false)

    /**
     * Generated once per view model instance and kept for its lifetime.
     */
    val uuid: String = UserAgentProvider.generateUuid()

    /**
     * The UI state recomputes whenever loading, the cash code value or its error, or the selected
     * contract changes.
     */
    val uiState = DerivedStateFactory.combine(
        isLoading,
        cashCodeField.valueFlow,
        cashCodeField.errorFlow,
        DerivedStateFactory.map(MultiLambda(20), isLoading),
        DerivedStateFactory.map(
            LambdaDispatcher3(
                23,
                this
            ),
            DerivedStateFactory.map(
                MultiLambda(21),
                selectedContractRepository.selectedContractFlow()
            )
        ),
        StateMapper(5, this)
    )

    companion object
}
