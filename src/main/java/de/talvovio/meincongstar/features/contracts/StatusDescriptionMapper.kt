package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.esim.ESim

/**
 * Maps eSIM contract status info to a description string.
 */
internal object StatusDescriptionMapper : (ESim?) -> String? {
    /**
     * Returns null both when there is no eSIM and when it has no description.
     */
    override fun invoke(eSim: ESim?): String? = eSim?.description
}
