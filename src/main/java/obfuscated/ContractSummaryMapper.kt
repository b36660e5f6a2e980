/*
 * Converts a network contract summary DTO into the domain ContractSummary, copying most fields
 * directly and turning the nested msisdn, product, SIM type and links into domain types.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.domain.ProductCluster
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.core.network.mars.contracts.ContractSummaryDto
import de.talvovio.meincongstar.core.network.mars.contracts.ContractSummaryLinksDto

object ContractSummaryMapper {

    fun ContractSummaryDto.toContract() = ContractSummary(
        id = id,
        msisdn = msisdn?.let { Msisdn(it.areaCode, it.cli) },
        canActivateSim = canActivateSim,
        productState = state,
        product = product.let {
            // The product's own type is used when present; if it is null, the contract-level type
            // goes to ProductType.fromString instead.
            ProductSummary(it.id, it.title, ProductType.fromString(it.type ?: type), ProductCluster.fromValue(it.cluster))
        },
        contractNumber = contractNumber,
        simType = SimType.fromValue(simType),
        startDate = startDate,
        endDate = endDate,
        offerNewContract = offerNewContract,
        links = links?.run {
            ContractLinks(
                mgm = mgm.toLink(),
                orderStatus = orderStatus.toLink(),
                orderStatusWebviewContent = orderStatusWebviewContent.toLink(),
                unlockSimCard = unlockSimCard.toLink(),
                retryMnpIn = retryMnpIn.toLink()
            )
        },
        offerNewContractHotline = offerNewContractHotline,
        partnerCard = partnerCard ?: false,
        successorId = successorId
    )

    /**
     * Builds a Link from the DTO's url and webtoken flag, or returns null when the DTO itself is
     * null.
     */
    fun ContractSummaryLinksDto.ContractSummaryLinkDto?.toLink(): Link? {
        return this?.let {
            Link(
                it.url,
                it.requiresWebtoken
            )
        }
    }

}
