/*
 * A shared singleton no-argument function that returns null on every call.
 */
package obfuscated

object NullSupplier21 : () -> Any? {
  override fun invoke(): Any? {
    return null
  }
}
