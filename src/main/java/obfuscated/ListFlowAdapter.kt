/*
 * Presents a flow as a flow of schedule entry lists by wrapping each collector in ListSink.
 */
package obfuscated

@GeneratedMarker
public class ListFlowAdapter(public val wrapped: Flow<*>) : Flow<List<ScheduleData.Entry>> {
  override suspend fun collect(collector: ValueSink<in List<ScheduleData.Entry>>) {
    wrapped.collect(ListSink(collector))
  }
}
