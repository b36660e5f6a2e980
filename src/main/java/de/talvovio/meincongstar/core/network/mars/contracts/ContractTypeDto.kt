/*
 * Lists the two contract kinds and maps each one to its matching domain ContractType.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep
import de.talvovio.meincongstar.features.contracts.mars.ContractType

@Keep
enum class ContractTypeDto {
    PRE_PAID,
    POST_PAID;

    /**
     * The when has no else branch, so a new constant won't compile until it is mapped here.
     */
    fun toDomainModel() = when(this){
        PRE_PAID -> ContractType.PRE_PAID
        POST_PAID -> ContractType.POST_PAID
    }
}
