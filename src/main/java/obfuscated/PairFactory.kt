/*
 * Two-argument function object that wraps both arguments in a new ValuePair.
 */
package obfuscated

internal object PairFactory : (Any?, Any?) -> Any {

  override fun invoke(first: Any?, second: Any?): Any {
    return ValuePair(first, second)
  }
}
