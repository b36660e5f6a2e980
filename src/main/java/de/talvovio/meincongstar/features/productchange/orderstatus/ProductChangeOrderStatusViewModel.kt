package de.talvovio.meincongstar.features.productchange.orderstatus

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import androidx.lifecycle.ViewModel
import obfuscated.Contract
import obfuscated.Inject
import obfuscated.ProductChangeArguments
import obfuscated.ProductChangeTrackingHelper

/**
 * Builds the order status screen from the selected contract and the successor contract passed in
 * navigation arguments.
 */
class ProductChangeOrderStatusViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
    navController: NavController,
    productChangeTrackingHelper: ProductChangeTrackingHelper
) : ViewModel() {

    /**
     * Successor contract passed as navigation argument.
     */
    private val successorContract =
        savedStateHandle.get<ProductChangeArguments.SuccessorContract>("argumentSuccessorContract")

    /**
     * Tracking data passed as navigation argument.
     */
    private val trackingData =
        savedStateHandle.get<ProductChangeTrackingHelper.SuccessData>(
            "argumentProductChangeSuccessTrackingData"
        )

    /**
     * Recomputed each time the selected contract changes. The tariff text and the date and
     * termination bullets depend only on the navigation argument.
     */
    val uiState = selectedContractRepository.state.let { contractFlow ->
        combineStates(
            mapState({ contract: Contract? -> getCreationDescription(contract) }, contractFlow),
            mapState({ contract: Contract? ->
                listOf(
                    OrderStatusUiState.Bullet(getOrderConfirmationDescription(contract)),
                    OrderStatusUiState.Bullet(getDateDescription()),
                    OrderStatusUiState.Bullet(getTerminationDescription())
                )
            }, contractFlow)
        ) { numberDescription: String, nextSteps: List<OrderStatusUiState.Bullet> ->
            OrderStatusUiState(
                numberDescription,
                resources.getString(
                    R.string.product_change_order_status_description_tariff,
                    successorContract?.tariffName
                ),
                nextSteps
            )
        }
    }

    private fun getCreationDescription(contract: Contract?): String {
        val oldNumber = contract?.number
        val newNumber = successorContract?.number
        // The text with both numbers needs both the old and the new number; if either is missing,
        // the generic fallback text is used.
        return if (oldNumber != null && newNumber != null) {
            resources.getString(
                R.string.product_change_order_status_description_number,
                oldNumber,
                newNumber
            )
        } else {
            resources.getString(R.string.product_change_order_status_description_fallback)
        }
    }

    private fun getOrderConfirmationDescription(contract: Contract?): String {
        // A null contract number is still passed to the format string, so the text shows it as
        // "null".
        return resources.getString(
            R.string.product_change_order_status_bullets_order_confirmation_description,
            contract?.number,
        )
    }

    private fun getDateDescription() =
        resources.getString(
            R.string.product_change_order_status_bullets_date_description,
            successorContract?.date
        )

    private fun getTerminationDescription() =
        resources.getString(R.string.product_change_order_status_bullets_termination_description)
}
