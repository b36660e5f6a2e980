package de.talvovio.meincongstar.features.main

import de.talvovio.meincongstar.features.main.mars.LoadResponse

/**
 * Takes in the load response of the selected contract and keeps its data for the models; [reset]
 * drops it again (logout, contract switch).
 */
interface LoadDataProcessor {
    fun processLoadData(loadResponse: LoadResponse)

    fun reset()
}
