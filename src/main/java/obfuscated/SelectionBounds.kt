package obfuscated

internal fun createSelectionModifier(callback: (Any?) -> Unit, event: TouchCallbacks): DragAndDropNode {
    return DragAndDropNode(null, DragStartTargetSelector(callback, event), 1)
}


internal fun isOffsetInBounds(target: DragAndDropNode, position: Long): Boolean {
    // A detached node has no position, so every point counts as outside.
    if (!target.node.isAttached) return false

    val coordinator = NodeLookup.requireLayoutNode(target).nodes.outerCoordinator

    if (!coordinator.tail.isAttached) return false

    val offset = Positions.positionInRoot(coordinator) // top left of the node
    // The offset packs two float bit patterns: x in the high 32 bits, y in the low 32.
    val left = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
    val top = java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt())

    // size is packed as two ints: width in the high half, height in the low half
    val size = target.size
    val right = left + (size shr 32).toInt()
    val bottom = top + (size and 0xFFFFFFFFL).toInt()

    val offsetLeft = java.lang.Float.intBitsToFloat((position shr 32).toInt())
    val offsetTop = java.lang.Float.intBitsToFloat((position and 0xFFFFFFFFL).toInt())

    // Edges are inclusive. With left 10 and width 20, x = 30 is still inside.
    return offsetLeft in left..right && offsetTop in top..bottom
}
