package obfuscated

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption

@RuntimeMarker2
@TypeScopeMarker
@GeneratedMarker
@DataClassAnnotation
public class DataConsumptionCache @ElementMarker public constructor(public val internalDataStore: EncryptedDataStore) : Action, PairCallback {
    public final val consumptionByContract: LinkedHashMap<String, MutableState2<DataConsumption?>> = LinkedHashMap()
    public final val updateChannel: Zw7 = bx7.b(0, 100, null, 4)

    /**
     * Clears values but keeps the entries, so existing state holders stay registered and observers
     * see null.
     */
    public override fun run() {
        synchronized(this) {
            for ((key, value) in consumptionByContract.entries) {
                value.value = null
            }
        }
    }

    /**
     * Any contract switch drops the stored last-update timestamp; both ids are ignored.
     */
    public final override fun onNamedValue(oldContractId: String, newContractId: String) {
        internalDataStore.removeKey("dashboard_consumption_last_update_timestamp")
    }

    public final fun getConsumption(contractId: String): DataConsumption? {
        return synchronized(this) { consumptionByContract.get(contractId)?.value }
    }
}
