/*
 * Singleton one-argument callback that accepts a PointerEventHit and does nothing.
 */
package obfuscated

internal object IgnoreEventLambda2 : LambdaBase<Unit>(1),
    (PointerEventHit) -> Unit {

    override fun invoke(it: PointerEventHit) {}
}
