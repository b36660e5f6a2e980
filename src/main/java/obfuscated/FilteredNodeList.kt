/*
 * Records node's scopeState as root and collects into filtered the depth of each node from
 * collectNodesOf(4, node) whose depth is a key of lookup.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class FilteredNodeList(node: ModifierNodeChain, lookup: ScatterMapBase) {

    val root: NodeSemantics = node.scopeState
    val filtered: IdCollection = IdCollection(ModifierNodeChain.collectNodesOf(4, node).size)

    init {
        val nodes = ModifierNodeChain.collectNodesOf(4, node)
        for (i in nodes.indices) {
            val child = nodes[i]
            if (lookup.containsKey(child.depth)) {
                filtered.add(child.depth)
            }
        }
    }
}
