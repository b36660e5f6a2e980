/*
 * Calls the delegate's onFalse when the received value is false; true does nothing.
 */
package obfuscated

internal class BooleanCallback<T> (
  private val delegate: ResultSink
) : ValueSink<Any?> {
  override suspend fun onResult(value: Any?) {
    if (!(value as Boolean)) delegate.onFalse()
  }
}
