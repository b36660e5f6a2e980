/*
 * Singleton one-argument function that ignores its PointerEventHit and returns Unit.
 */
package obfuscated

internal object NoOpLambda2 : Function1<PointerEventHit, Unit> {
    override fun invoke(p1: PointerEventHit) = Unit
}
