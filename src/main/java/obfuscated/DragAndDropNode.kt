/*
 * Acts as a drag-and-drop modifier node that routes drop events to a delegate target or to one
 * descendant node kept in childNode. updateDropTarget picks that descendant by hit-testing the
 * event's root position, first against the current child and then through a descendant search. The
 * enter, exit, detach and has-target calls forward along the same delegate-or-child chain.
 * startDragTransfer hands a transfer request to the owner's drag-and-drop manager, and resetNodes
 * clears both links.
 */
package obfuscated

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

@GeneratedMarker
@DataClassAnnotation
class DragAndDropNode(
    owner: StartTransferAction? = null,
    val callback: ((Any?) -> Any?)? = null
) : Modifier.Node(), TraversalNode, DragAndDropModifier, DragTransferSource, RemeasureListener, DropTarget {

    val owner: TransferCallback? = owner
    /**
     * Current descendant target; updateDropTarget replaces it and detachNodes clears it.
     */
    var childNode: DragAndDropNode? = null
    var delegateNode: DropTarget? = null

    @JvmField
    val sentinel: Any = UnsetState
    /**
     * Holds the last value passed to onOffsetChanged.
     */
    var timestamp: Long = 0L

    override fun getSentinel(): Any? {
        return sentinel
    }

    override fun detachNodes(event: DropEvent) {
        delegateNode?.detachNodes(event)
        childNode?.detachNodes(event)
        childNode = null
    }

    override fun dispatchEnter(event: DropEvent) {
        // dispatchEnter returns Unit, so a non-null delegate takes the event and the child gets it
        // only when no delegate is set.
        delegateNode?.dispatchEnter(event) ?: childNode?.dispatchEnter(event)
    }

    override fun dispatchExit(event: DropEvent) {
        delegateNode?.dispatchExit(event) ?: childNode?.dispatchExit(event)
    }

    override fun updateDropTarget(event: DropEvent) {
        val direct = childNode
        // The current child is kept while the event's root position stays inside its bounds, so
        // the descendant search runs only when no child is held or the position has left it.
        val resolved = if (direct != null && DropBounds.contains(direct, DragEvents.positionInRoot(event))) direct
            else {
                // Searches the descendants for the node that should receive the event.
                val found: TraversalNode? = if (!node.isAttached) null else {
                    val match = Ref.ObjectRef<TraversalNode?>()
                    // ChildTargetFinder stores the matching descendant in the ref during the
                    // visit.
                    NodeTraversal.visitDescendants(this, ChildTargetFinder(match, this, event))
                    match.element
                }
                found as DragAndDropNode?
            }
        // The branches compare the old child with the new target: the new side gets the update and
        // the side that is dropped is detached.
        if (resolved != null && direct == null) {
            resolved.dispatchExit(event)
            resolved.updateDropTarget(event)
            delegateNode?.detachNodes(event)
        } else if (resolved == null && direct != null) {
            delegateNode?.dispatchExit(event)
            delegateNode?.updateDropTarget(event)
            direct.detachNodes(event)
        } else if (resolved != direct) {
            resolved?.dispatchExit(event)
            resolved?.updateDropTarget(event)
            direct?.detachNodes(event)
        } else if (resolved != null) {
            resolved.updateDropTarget(event)
        } else {
            delegateNode?.updateDropTarget(event)
        }
        // Assigned last so every branch above still sees the previous child in direct.
        childNode = resolved
    }

    override fun hasDropTarget(event: DropEvent): Boolean {
        // The child is asked first, the delegate only when there is no child, and the result is
        // false when neither is set.
        return childNode?.hasDropTarget(event) ?: (delegateNode?.hasDropTarget(event) ?: false)
    }

    override fun traverseDescendants(event: DropEvent) {
        val callback = TraversalCallback(event)
        // Descendants are visited only when the callback on this node itself returns
        // ContinueTraversal.
        if (callback.invoke(this) != TraversalNode.Companion.TraverseAction.ContinueTraversal) return
        NodeTraversal.visitDescendants(this, callback)
    }

    override fun onOffsetChanged(t: Long) {
        timestamp = t
    }

    override fun startDragTransfer(offset: Long) {
        // A transfer needs an owner, so a null owner fails the check before the manager is
        // reached.
        if (owner == null) {
            Preconditions.throwIllegalState("Check failed.")
        }
        NodeOwners.requireOwner(this).dragAndDropManager.requestTransfer(this, offset)
    }

    override fun supportsDragTransfer(): Boolean {
        NodeOwners.requireOwner(this).dragAndDropManager
        // Returns true whenever the owner lookup above returns.
        return true
    }

    override fun resetNodes() {
        delegateNode = null
        childNode = null
    }

    companion object {
        object UnsetState
    }
}
