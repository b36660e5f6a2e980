/*
 * Exposes one combined UpdateStatus flow and keeps the consent store and the channel registrar's
 * enabled flag in line with the privacy manager. The flow is built once in init from the channel
 * registrar's refresh manager. Each remote data source that offers a status flow is mapped to
 * UpdateStatus, and the list is merged with UpdateStatus.combined. getInstance reaches the shared
 * instance through UAirship.
 */
package obfuscated

import com.urbanairship.UAirship
import com.urbanairship.g
import com.urbanairship.i
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ConsentManager(
    private val consentStore: ConsentStore,
    private val userRemoteDataStore: UserRemoteDataStore,
    parentJob: JobHandle,
    private val channelRegistrar: ChannelRegistrar,
    private val dataStore: g,
    private val privacyManager: i,
    private val config: RuntimeConfig,
) {

    private val listeners = ArrayList<Any>()

    val flow: Flow<UpdateStatus>

    init {
        val refreshManager = channelRegistrar.refreshManager
        UpdateStatus.combined(
            RemoteDataSource.entries.map { refreshManager.statusTracker.status(it) }.map { it.toUpdateStatus() }
        )
        // mapNotNull drops sources without a status flow. combine emits only after every remaining
        // source flow has emitted at least once, then again on any later change.
        flow = combine(
            RemoteDataSource.entries
                .mapNotNull { refreshManager.statusTracker.statusFlow(it) }
                .map { sourceFlow -> sourceFlow.map { it.toUpdateStatus() } }
        ) { it.toList() }.map(UpdateStatus.Companion::combined)
    }

    companion object {
        fun getInstance() = UAirship.shared().h(ConsentComponent::class.java).consentManager
    }

    /**
     * When privacyManager.d(i.b.c) is true, the store is disabled and enabledState is set to true
     * only if it was false. Otherwise the store is enabled and enabledState is set to false only
     * if it was true, so repeated calls leave the flag unchanged.
     */
    fun refreshUrbanAirshipConsent() {
        val isTrackingConsentRevoked = privacyManager.d(i.b.c)
        if (isTrackingConsentRevoked) {
            consentStore.setEnabled(false)
            channelRegistrar.enabledState.compareAndSet(false, true)
        } else {
            consentStore.setEnabled(true)
            channelRegistrar.enabledState.compareAndSet(true, false)
        }
    }

    /**
     * One-to-one mapping; the when must list every Status value to compile as an expression.
     */
    private fun SourceStatusTracker.Status.toUpdateStatus() = when(this){
        SourceStatusTracker.Status.UP_TO_DATE -> UpdateStatus.UP_TO_DATE
        SourceStatusTracker.Status.STALE -> UpdateStatus.STALE
        SourceStatusTracker.Status.OUT_OF_DATE -> UpdateStatus.OUT_OF_DATE
    }
}
