/*
 * For each data-source update, it builds one single-emission flow per feature with its status. It
 * merges their pairs into a map and hands it to setDataStore.
 */
package obfuscated

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal class RemoteDataCollector(private val remoteData: RemoteData) {

    suspend fun collect() {
        remoteData.dataSource.updates.collect { newData ->
            val statusFlow = newData.map { feature ->
                flow {
                    emit(feature to (remoteData.getStatus(feature)))
                }
            }

            // Each inner flow emits once, so combine finishes before the next update is handled;
            // toMap keeps the last status for a duplicate feature.
            combine(statusFlow) { features ->
                features.toMap()
            }.collect { featureStatuses -> remoteData.setDataStore(featureStatuses) }
        }
    }
}
