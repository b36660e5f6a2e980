/*
 * Merges the customer number, the selected contract and two local flags into one derived UI state
 * for the contract details screen. Each emission formats the contract's dates with the injected
 * formatter and copies its other fields, leaving them null when no contract is selected. The flags
 * choose the content state, and loadContract is what sets them: it clears the error, runs the
 * repository refresh as a progress action given isLoading, and sets the error flag if the refresh
 * fails.
 */
package de.talvovio.meincongstar.features.contract.details

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.createActionWithProgress
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ContractDetailsContent
import obfuscated.CustomerDetails
import obfuscated.DialogButton
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.UiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class FairContractDetailsViewModel @Inject constructor(
    customerRepository: CustomerRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val navController: NavController,
    private val resources: Resources,
    @Date private val dateFormatter: DateTimeFormatter
) : ViewModel() {

    /**
     * Null when the customer details are absent, so the content then carries no customer number.
     */
    private val customerNumber = FlowUtils.map(
        { customerDetails: CustomerDetails? -> customerDetails?.customerNumber },
        customerRepository.customerDetails()
    )

    private val isLoading = MutableStateFlow(false)
    /**
     * Stays true after a failed refresh until loadContract runs again.
     */
    private val hasError = MutableStateFlow(false)

    val uiState: DerivedStateFlow<UiState> =
        FlowUtils.combine(
            customerNumber,
            selectedContractRepository
                .selectedContract(),
            isLoading,
            hasError
        ) { customerNumber, contract, isLoading, hasError ->

            UiState(
                content = ContractDetailsContent(
                    number = contract?.number,
                    customerNumber = customerNumber,
                    status = contract?.status,
                    isCancelled = contract != null && contract.isCancelled,
                    startDate = contract?.startDate?.let { dateFormatter.format(it) },
                    endDate = contract?.endDate?.let { dateFormatter.format(it) },
                    earliestEndDate = contract?.let {
                        // Prepaid contracts get no earliest end date at all; any other type falls
                        // back to a placeholder string when the date is missing, so a non-prepaid
                        // contract without that date shows the text rather than null.
                        if (it.product.type != ProductType.PRE_PAID) {
                            contract.earliestEndDate?.let { earliestEndDate ->
                                dateFormatter.format(earliestEndDate)
                            } ?: resources.getString(R.string.contract_details_card_value_no_earliest_end_date)
                        } else {
                            null
                        }
                    },
                    tariff = contract?.tariffName,
                    cancellationDate = contract?.cancellationDate?.let { dateFormatter.format(it) }
                ),

                contentState = if (hasError) {
                    // Error wins over loading: with both flags true, the error state with Retry
                    // and Cancel actions is shown.
                    ContentState.ErrorState(
                        retryButton = DialogButton(
                            action = FairContractDetailsAction.Retry
                        ),
                        cancelButton = DialogButton(
                            action = FairContractDetailsAction.Cancel
                        )
                    )
                } else if (isLoading) {
                    ContentState.Loading()
                } else {
                    // Reached only when neither flag is set.
                    ContentState.Empty
                }

            )
        }

    /**
     * Refreshes the selected contract and switches to the error state if that fails.
     */
    fun loadContract() {
        // Cleared first so a retry after a failure leaves the error state before the new refresh
        // starts.
        hasError.value = false

        createActionWithProgress(isLoading) {
            selectedContractRepository.refresh(3600)
        }.apply {
            // Sets the error flag, which the combined flow turns into the error state with Retry
            // and Cancel actions.
            onError = { throwable ->
                Logger.error(throwable, "Unable to load selected contract")
                hasError.value = true
            }
        }.launchIn(viewModelScope, false)
    }

}
