/*
 * Returns the eSIM's supported flag, or null when the eSIM is null.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.esim.ESim

internal object ESimSupportedMapper : Function1<ESim?, Boolean?> {
    override fun invoke(esim: ESim?): Boolean? = esim?.supported
}
