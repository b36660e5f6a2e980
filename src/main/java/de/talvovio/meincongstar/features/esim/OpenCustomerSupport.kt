/*
 * Passes the given support link to linkHelper, which opens it.
 */
package de.talvovio.meincongstar.features.esim

import de.talvovio.meincongstar.core.domain.Link

internal suspend fun ESimActivationViewModel.openCustomerSupport(link: Link) {
    linkHelper.openLink(link)
}
