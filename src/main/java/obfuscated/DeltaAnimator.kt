/*
 * Contract for a suspending animation step applying a float delta through a FloatTransform.
 */
package obfuscated

@ApiMarker
interface DeltaAnimator {
    suspend fun animateDelta(transform: FloatTransform, f: Float): Any?
}
