/*
 * Backs the option selection screen. Five private mutable state flows, plus canContinue derived
 * from whether an option is selected, are combined into one OptionsUiState stream for the UI.
 * showCheckout finds the chosen option's group among the loaded groups, builds checkout data from
 * the option, its sibling options and the contract id, puts it into a Bundle and navigates to the
 * checkout route inside the options graph.
 */
package obfuscated

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class OptionsViewModel @Inject constructor(
    private val navController: AppNavigator,
    private val notificationHandler: NotificationHandler,
    private val optionGroupsRepository: OptionGroupsRepository,
    private val resources: Resources,
    private val savedStateHandle: SavedStateHandle,
    private val selectedContractRepository: ContractRepository,
    private val tracking: AnalyticsTracker,
) : BaseViewModel() {
    private val isLoading = MutableStateFlow(false)
    private val selectedOption = MutableStateFlow<AvailableOption?>(null)
    /**
     * True as soon as any option is selected, and false again when the selection is cleared to
     * null.
     */
    private val canContinue = selectedOption.mapState {
        it != null
    }
    private val isInitialLoading = MutableStateFlow(true)
    private val errorMessage = MutableStateFlow<String?>(null)
    private val availableOptions = MutableStateFlow<List<OptionGroup>>(listOf())

    val uiState = combine(
        availableOptions,
        selectedOption,
        canContinue,
        isInitialLoading,
        isLoading,
        errorMessage,
    ) { options, selected, continueEnabled, initialLoading, loading, error ->
        OptionsUiState(
            availableOptions = options,
            selectedOption = selected,
            canContinue = continueEnabled,
            isInitialLoading = initialLoading,
            isLoading = loading,
            errorMessage = error
        )
    }

    fun showCheckout(contract: Contract, option: AvailableOption) {
        try {
            // checkNotNull throws IllegalStateException when no loaded group has the option's
            // groupId; the catch below then logs it and shows an error instead of navigating.
            val options = checkNotNull(
                availableOptions.value.firstOrNull { it.id == option.groupId }?.options
            )
            val checkoutData = createCheckoutData(option, options, contract.details.id)
            val bundle = Bundle()
            bundle.putParcelable("checkoutData", checkoutData)
            val destination = createDestination(
                NavGraphRoute("options"),
                ScreenRoute("option_order_checkout", bundle)
            )
            navController.navigate(destination)
        } catch (e: Exception) {
            Timber.e(e, "Unable to show checkout screen for available option with id '${option.id}'")
            notificationHandler.showError(R.string.error_generic_msg, "options")
        }
    }
}

/**
 * Loads through the selected contract repository with argument 0 and returns the result without a
 * specific type.
 */
suspend fun OptionsViewModel.loadSelectedContract(): Any? {
  return selectedContractRepository.load(0)
}
