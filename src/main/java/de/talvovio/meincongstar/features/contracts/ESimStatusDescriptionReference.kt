/*
 * Holds a ContractDetailsViewModel and maps an eSIM, possibly null, to the text that its
 * getEsimStatusDescription returns.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.esim.ESim

internal class ESimStatusDescriptionReference(
    private val receiver: ContractDetailsViewModel
) : Function1<ESim?, CharSequence> {
    override fun invoke(esim: ESim?): CharSequence = this.receiver.getEsimStatusDescription(esim)
}
