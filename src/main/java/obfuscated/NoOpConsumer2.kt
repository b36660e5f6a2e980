/*
 * Accepts a LayoutScope and leaves it untouched; calling it has no effect.
 */
package obfuscated

class NoOpConsumer2 : (LayoutScope) -> Unit {
    override fun invoke(layoutScope: LayoutScope) {
    }
}
