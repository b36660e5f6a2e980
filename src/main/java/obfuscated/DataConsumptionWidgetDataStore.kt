package obfuscated

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetConfigs
import de.talvovio.meincongstar.features.widget.LastHttpErrorTimestamps
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The widgets' persisted state: the configuration of each placed widget and the time of the last
 * HTTP error per contract. Written from its callers.
 */
@Singleton
class DataConsumptionWidgetDataStore @Inject constructor(systemDataStore: SystemDataStore) {

    // The app's data store, which SystemDataStore has opened.
    private val dataStore: EncryptedDataStore = systemDataStore.store

    val configs: MutableStateFlow<DataConsumptionWidgetConfigs?> =
        dataStore.getPersistentFlow("widget_data_consumption_configs", null)

    val lastHttpErrorTimestamps: MutableStateFlow<LastHttpErrorTimestamps?> =
        dataStore.getPersistentFlow("widget_data_consumption_last_http_errors", null)
}
