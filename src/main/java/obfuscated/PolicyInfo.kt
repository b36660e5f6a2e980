package obfuscated

import de.talvovio.meincongstar.core.domain.Link

/**
 * The customer's links from /customers/{id}: contact, installment plans and offers.
 */
data class PolicyInfo(
    val contact: Link?,
    val installmentPlans: Link?,
    val offers: Link?,
)
