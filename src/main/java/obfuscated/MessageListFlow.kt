/*
 * Exposes the repository as a flow of ServiceItem lists by wrapping each downstream collector in a
 * MessageListCollector.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
class MessageListFlow(
    val repository: DerivedStateFlow<*>,
) : Flow<List<ServiceItem>> {
    override suspend fun collect(
        collector: FlowCollector<List<ServiceItem>>,
    ) {
        repository.collect(MessageListCollector(collector))
    }
}
