/*
 * Pointer event hit callback that ignores every hit it receives.
 */
package obfuscated

private object IgnoreItemCallback : (PointerEventHit) -> Unit {
    override fun invoke(hit: PointerEventHit) {
        // Do nothing
    }
}
