/*
 * Supplies the content of a product-change status screen, with the status-specific parts left to
 * subclasses. uiState combines three flows into one OrderStatusUiState: a number description and
 * the bullets, both derived from the selected contract flow, and the customer, used for the
 * headline. The successor contract is read once from saved state at construction. uiState is lazy,
 * so the abstract headlineResId and createBullets are only used after subclass construction. When
 * the contract changes, the description and bullets are rebuilt.
 */
package de.talvovio.meincongstar.features.productchange.orderstatus

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.features.productchange.data.ProductChangeState
import obfuscated.ContractDetails

/**
 * Builds the order status screen from the selected contract and the successor contract passed in
 * navigation arguments; a status (order confirmation, change in progress) gives its headline,
 * icon and bullets.
 */
internal abstract class ProductChangeOrderStatusViewModel(
    savedStateHandle: SavedStateHandle,
    customerRepository: CustomerRepository,
    selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
) : ViewModel() {

    /** One step of what follows the order: its title, icon and description. */
    data class BulletItem(
        @StringRes val titleResId: Int,
        val iconDrawable: Drawable?,
        val description: CharSequence?,
    )

    /** What the status screen shows. */
    data class OrderStatusUiState(
        val headline: String,
        val numberDescription: String,
        val tariffDescription: String,
        val bullets: List<BulletItem>,
    )

    /**
     * A subclass provides a drawable resource id here; nothing in this class reads it.
     */
    abstract val defaultIconRes: Int

    /**
     * A string resource whose format argument is the customer's first name, which is empty when
     * there is no customer.
     */
    abstract val headlineResId: Int

    /** The status's bullets for the contract with number [msisdn]. */
    abstract fun createBullets(resources: Resources, msisdn: String): List<BulletItem>

    fun getSuccessorContract(): ProductChangeState.SuccessorContractInfo? = successorContract

    /**
     * Lets subclasses format strings with the injected resources instead of passing them around.
     */
    protected fun formatString(@StringRes id: Int, vararg args: Any?): String = resources.getString(id, *args)

    /**
     * Successor contract passed as navigation argument.
     */
    private val successorContract =
        savedStateHandle.get<ProductChangeState.SuccessorContractInfo>("argumentSuccessorContract")

    /**
     * The lazy block defers flow creation until first access, which also avoids calling abstract
     * members during base-class construction.
     */
    val uiState by lazy {
        selectedContractRepository.observeContract().let { contractFlow ->
            combineStates(
                mapState({ contract: ContractDetails? -> getCreationDescription(contract) }, contractFlow),
                mapState({ contract: ContractDetails? ->
                    createBullets(resources, contract?.msisdn?.toString().orEmpty())
                }, contractFlow),
                customerRepository.observeCustomer(),
            ) { numberDescription: String, nextSteps: List<BulletItem>, customer ->
                OrderStatusUiState(
                    resources.getString(headlineResId, customer?.firstName.orEmpty()),
                    numberDescription,
                    resources.getString(
                        R.string.product_change_order_status_description_tariff,
                        successorContract?.name
                    ),
                    nextSteps
                )
            }
        }
    }

    /**
     * The number text needs both values. For example, contract number 123 with successor name "X"
     * fills the number template, while a missing contract or successor argument falls back to the
     * generic text.
     */
    private fun getCreationDescription(contract: ContractDetails?): String {
        val oldNumber = contract?.contractNumber
        val newNumber = successorContract?.name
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

    /**
     * When the contract or its msisdn is null, the format argument is null.
     */
    private fun getOrderConfirmationDescription(contract: ContractDetails?): String {
        return resources.getString(
            R.string.product_change_order_status_bullets_order_confirmation_description,
            contract?.msisdn?.toString(),
        )
    }

    /**
     * The date text uses the successor contract's start date, which is null when no successor was
     * passed.
     */
    private fun getDateDescription() =
        resources.getString(
            R.string.product_change_order_status_bullets_date_description,
            successorContract?.startDate
        )

    /**
     * The termination text takes no arguments and is the same for every contract.
     */
    private fun getTerminationDescription() =
        resources.getString(R.string.product_change_order_status_bullets_termination_description)
}
