/*
 * Sets keyframes.a to 1332, then adds 0f at 0 with b = In6.j and 290f at 666.
 */
package obfuscated

internal object KeyframeSpecBuilder : nd4<Unit>(1), (ua4.b<Float>) -> Unit {
  override fun invoke(keyframes: ua4.b<Float>) {
    keyframes.a = 1332
    keyframes.a(0.0f, 0).b = In6.j
    keyframes.a(290.0f, 666)
  }
}
