/*
 * Supplies a ServiceViewModel provider whose invoke always returns null, shared through one
 * companion instance.
 */
package de.talvovio.meincongstar.features.helpandservice.service

class ServiceViewNullProvider : Function0<ServiceViewModel?> {
    override operator fun invoke(): ServiceViewModel? = null

    companion object {
        val instance = ServiceViewNullProvider()
    }
}
