package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
class ThrowingListEmitter : Flow<List<ListSource.Entry>> {
  /**
   * Always throws; this flow cannot be collected.
   */
  override suspend fun collect(collector: FlowCollector<List<ListSource.Entry>>) {
    // Collecting always fails with NullPointerException before anything is emitted.
    throw NullPointerException()
  }
}
