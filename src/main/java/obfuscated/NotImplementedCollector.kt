/*
 * Emitter whose collect always throws NullPointerException without using the given sink.
 */
package obfuscated

@GeneratedMarker
public class NotImplementedCollector : Emitter<Any?> {
  public override suspend fun collect(collector: ValueSink<Any?>) {
    throw NullPointerException()
  }
}
