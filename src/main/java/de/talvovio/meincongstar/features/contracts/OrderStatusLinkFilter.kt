/*
 * Predicate that is true only when the link string is non-null and the status is ORDERED.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.main.mars.Status

internal object OrderStatusLinkFilter : Function2<String?, Status?, Boolean> {
    override fun invoke(s: String?, status: Status?): Boolean = s != null && status == Status.ORDERED
}
