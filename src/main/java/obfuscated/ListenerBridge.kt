package obfuscated

/**
 * Hands the layout node it receives over to [target].
 */
class ListenerBridge(
    val target: PlacementState
) : OnLayoutCallback {
    /**
     * Each layout pass overwrites target.layoutNode with the latest node.
     */
    override fun onLayout(coordinates: LayoutTreeNode) {
        target.layoutNode = coordinates
    }
}
