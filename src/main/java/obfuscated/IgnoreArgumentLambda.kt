/*
 * A pointer-hit callback that accepts every PointerEventHit and does nothing.
 */
package obfuscated

private class IgnoreArgumentLambda : (PointerEventHit) -> Unit {
    override fun invoke(hit: PointerEventHit) {
        /* do nothing */
    }
}
