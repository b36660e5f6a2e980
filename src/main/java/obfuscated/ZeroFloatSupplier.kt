/*
 * Supplies the constant 0.0f each time it is invoked.
 */
package obfuscated

internal object ZeroFloatSupplier : Function0<Float> {
  override fun invoke(): Float {
    return 0.0f
  }
}
