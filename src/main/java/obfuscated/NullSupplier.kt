/*
 * Supplies null on every invocation, typed as a nullable Any.
 */
package obfuscated

public object NullSupplier : Function0<Any?> {
  override fun invoke(): Any? {
    return null
  }
}
