/*
 * Groups three optional Link values, each null unless passed at construction.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link

data class CustomerLinks(
    val contact: Link? = null,
    val installmentPlans: Link? = null,
    val offers: Link? = null,
)
