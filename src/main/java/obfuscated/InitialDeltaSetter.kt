/*
 * Consumes the pointer event hit and writes the delta into the shared float reference.
 */
package obfuscated

internal class InitialDeltaSetter(private val initialDelta: RefHolder.FloatRef) :
    LambdaBase<Unit>(2), (PointerEventHit, Float) -> Unit {

    override fun invoke(hit: PointerEventHit, delta: Float) {
        hit.consume()
        initialDelta.element = delta
    }

}
