/*
 * Accepts a PointerEventHit and does nothing, serving as an empty callback.
 */
package obfuscated

private object NoOpConsumer6 : (PointerEventHit) -> Unit {
    override fun invoke(value: PointerEventHit) {
    }
}
