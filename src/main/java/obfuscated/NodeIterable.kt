/*
 * Each iterator() call returns a new ChainNodeIterator starting at node.
 */
package obfuscated

@StableMarker
class NodeIterable(
    val node: ChainNode,
) : Iterable<ChainNode> {
    override fun iterator(): Iterator<ChainNode> = ChainNodeIterator(node)
}
