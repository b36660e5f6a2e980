/*
 * Returns the eSIM's cscUrl, or null when the eSIM itself is null.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.esim.ESim

internal object ESimCscUrlMapper : Function1<ESim?, String?> {
    override fun invoke(esim: ESim?): String? = esim?.cscUrl
}
