package obfuscated

import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.main.mars.Status
import java.time.LocalDate

/**
 * Summary of a contract.
 */
data class ContractSummary(
    val id: String?,
    val msisdn: Msisdn?,
    val canActivateSim: Boolean,
    val productState: Status?,
    val product: ProductSummary,
    val simType: SimType?,

    val contractNumber: String?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,

    val offerNewContract: Boolean?,
    val links: ContractLinks?,
    val offerNewContractHotline: String?,
    val partnerCard: Boolean,
    val successorId: String?
) : Comparable<ContractSummary> {
    fun canBeAdministered(): Boolean {
        // Fixed contracts that are still ordered or dispatched cannot be administered. A null
        // state is never administrable.
        if (
            (productState?.isOrderedOrDispatched() == true && product.type == ProductType.FIXED)
            || productState == null
        ) {
            return false
        }
        // productState is non-null here, because the null case already returned false.
        return productState.isAdministrable
    }

    /** Whether the customer is offered a new contract for this one (its win-back offer). */
    fun isWinBackEligible(): Boolean = offerNewContract == true

    override fun compareTo(other: ContractSummary): Int {
        // A contract without a state sorts first; two without a state compare equal.
        if (productState == null) return if (other.productState == null) 0 else -1
        if (other.productState == null) return 1
        return productState.sortOrder.compareTo(other.productState.sortOrder)
    }
}
