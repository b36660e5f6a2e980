/*
 * A pointer-hit callback whose invoke ignores its argument and does nothing.
 */
package obfuscated

private class ItemValidator : Function1<PointerEventHit, Unit> {
    override fun invoke(it: PointerEventHit) {}
}
