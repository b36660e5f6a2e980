/*
 * Reads ObservedValueKeys.current on every locals update and calls callback only when the value
 * differs, by equals, from the last one seen. Two observers are equal exactly when they hold the
 * same callback instance.
 */
package obfuscated

@NodeMarker
internal class CompositionValueObserver(
  val callback: (ObservedValue?) -> Unit,
) : LocalsConsumer {

  var lastValue: ObservedValue? = null

  override fun onLocalsUpdated(compositionElement: LocalsReadScope) {
    val newValue = compositionElement.read(ObservedValueKeys.current)
    if (newValue != lastValue) {
      lastValue = newValue
      callback(newValue)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CompositionValueObserver) return false
    return other.callback === this.callback
  }

  override fun hashCode(): Int {
    return callback.hashCode()
  }
}
