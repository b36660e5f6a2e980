/*
 * Accepts a pointer event hit and does nothing with it.
 */
package obfuscated

internal object IgnoreEventLambda : Function1<PointerEventHit, Unit> {
  override fun invoke(it: PointerEventHit) {
  }
}
