// Stand-in for the Tealium Kotlin SDK's Tealium instance (com.tealium:kotlin-core), which is not
// served here. It keeps the data layer and the consent state in memory; a tracked dispatch gets
// the data layer's values and is kept in memory instead of being sent.
package com.tealium.core

import com.tealium.core.consent.ConsentManager
import com.tealium.core.consent.ConsentStatus
import com.tealium.core.persistence.DataLayer
import com.tealium.core.persistence.Expiry
import com.tealium.dispatcher.Dispatch

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    val dataLayer = DataLayer()

    val consentManager = ConsentManager(config.options.containsKey("consent_manager_policy"))

    private val dispatched = mutableListOf<Dispatch>()

    /**
     * Adds the data layer's values to the dispatch. Under a consent policy only consented
     * dispatches are kept; without a policy every dispatch is.
     */
    fun track(dispatch: Dispatch) {
        if (consentManager.enabled && consentManager.userConsentStatus != ConsentStatus.CONSENTED) return
        dispatch.addAll(dataLayer.all())
        synchronized(dispatched) { dispatched.add(dispatch) }
    }

    fun joinTrace(id: String) {
        dataLayer.putString("cp.trace_id", id, Expiry.SESSION)
    }

    fun leaveTrace() {
        dataLayer.remove("cp.trace_id")
    }

    companion object {
        private val instances = mutableMapOf<String, Tealium>()

        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium {
            val tealium = Tealium(name, config)
            synchronized(instances) { instances[name] = tealium }
            onReady?.invoke(tealium)
            return tealium
        }
    }
}
