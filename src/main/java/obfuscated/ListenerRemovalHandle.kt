/*
 * A ComposeResult whose dispose removes its listener from the owner's listeners.
 */
package obfuscated

@AnnotationD
class ListenerRemovalHandle(
        private val owner: SubcomposeScope,
        private val listener: SubcomposeScope.AlphaAnimationState
): ComposeResult {
    override fun dispose() {
        owner.listeners.remove(listener)
    }
}
