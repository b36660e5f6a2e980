/*
 * Declares three callbacks on a drag-and-drop node: start a transfer, query interest and register
 * interest.
 */
package obfuscated

public interface ScrollStateListener {

    public fun startTransfer(dragAndDropNode: DragAndDropNode, y: Long)

    public fun isInterested(dragAndDropNode: DragAndDropNode): Boolean

    public fun registerInterest(dragAndDropNode: DragAndDropNode)
}
