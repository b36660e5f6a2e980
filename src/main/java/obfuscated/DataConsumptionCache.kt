/*
 * Singleton cache of consumption flows keyed by contract id, with the instance lock guarding the
 * map. run() nulls each flow's value but keeps the entries, so collectors stay attached.
 * onNamedValue clears the store's consumptionLastUpdate, whatever ids it gets.
 */
package obfuscated

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
@GeneratedMarker
@DataClassAnnotation
public class DataConsumptionCache @Inject public constructor(public val internalDataStore: SystemDataStore) : Action, PairCallback {
    public final val flows: LinkedHashMap<String, MutableStateFlow<DataConsumption?>> = LinkedHashMap()
    /**
     * No replay, and up to 100 extra buffered emissions before emit suspends.
     */
    public final val consumptionUpdates: MutableSharedFlow<DataConsumption> = MutableSharedFlow(0, 100)

    public override fun run() {
        synchronized(this) {
            for ((key, value) in flows.entries) {
                value.value = null
            }
        }
    }

    public final override fun onNamedValue(oldContractId: String, newContractId: String) {
        internalDataStore.consumptionLastUpdate.value = null
    }

    public final fun getConsumption(contractId: String): DataConsumption? {
        // Returns null when the id has no flow or when its flow holds null.
        return synchronized(this) { flows.get(contractId)?.value }
    }
}
