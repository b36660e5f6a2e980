/*
 * Callback that sets ready to true on the node it receives, with one shared instance held in the
 * companion.
 */
package obfuscated

internal class SetReadyLambda : kotlin.jvm.functions.Function1<ReadyNode, kotlin.Unit> {
    override fun invoke(node: ReadyNode) {
        node.ready = true
    }

    companion object {
        val instance = SetReadyLambda()
    }
}
