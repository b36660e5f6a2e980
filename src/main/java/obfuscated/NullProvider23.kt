/*
 * Zero-argument function object that returns null on every call.
 */
package obfuscated

object NullProvider23 : () -> Any? {
  override fun invoke(): Any? = null
}
