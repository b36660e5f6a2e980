/*
 * Zero-argument lambda that always returns 0f, with one shared instance in ZERO.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class ZeroFloatProvider2 : Lambda<Float>(0), Function0<Float> {

  override fun invoke(): Float {
    return 0.0f
  }

  public companion object {

    @JvmField
    public val ZERO: ZeroFloatProvider2 = ZeroFloatProvider2()
  }
}
