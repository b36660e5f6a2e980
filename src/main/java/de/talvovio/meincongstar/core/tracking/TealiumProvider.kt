/*
 * Holds an optional Tealium instance and keeps its trace in line with the trace id stored in
 * SystemDataStore. When the id is blank or null, observeTraceId leaves the trace; any other id
 * joins it. Until tealium is set, emitted ids change nothing.
 */
package de.talvovio.meincongstar.core.tracking

import android.app.Application
import com.tealium.core.Tealium
import de.talvovio.meincongstar.core.SystemDataStore
import javax.inject.Inject
import javax.inject.Singleton
import obfuscated.AppConfig

@Singleton
class TealiumProvider @Inject constructor(
    val application: Application,
    private val systemDataStore: SystemDataStore,
    private val appConfig: AppConfig,
) {

    var tealium: Tealium? = null

    suspend fun observeTraceId() {
        with(appConfig) {
            // The preset trace id is empty, so nothing is stored here
            if("".isNotBlank()) {
                systemDataStore.trackingTraceId.value = ""
            }
        }
        // collect suspends until the flow completes, so this call does not return before then.
        systemDataStore.trackingTraceId.collect { traceIdKey ->
            if(traceIdKey.isNullOrBlank()) {
                tealium?.leaveTrace()
            } else {
                tealium?.joinTrace(traceIdKey)
            }
        }
    }

}
