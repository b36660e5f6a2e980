/*
 * Pointer-hit callback that ignores its argument and does nothing.
 */
package obfuscated

private class IgnoreInputLambda : (PointerEventHit) -> Unit {
    override fun invoke(it: PointerEventHit) {
    }
}
