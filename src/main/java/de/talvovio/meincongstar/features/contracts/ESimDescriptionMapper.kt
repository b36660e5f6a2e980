/*
 * Returns the eSIM's description, or null when the eSIM is null.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.esim.ESim

internal object ESimDescriptionMapper : Function1<ESim?, String?> {
    override fun invoke(esim: ESim?): String? = esim?.description
}
