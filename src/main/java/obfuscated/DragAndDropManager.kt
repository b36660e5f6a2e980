/*
 * Routes Android drag events received on a View to a root DragAndDropNode, and tracks a set of
 * nodes added through release. A drag start runs a traversal from the root that records acceptance
 * in a shared ref, then calls onCancel on each tracked node; drag end traverses the root's
 * descendants and empties the set. dispatch runs a position-based traversal from any given node.
 */
package obfuscated

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`

@GeneratedC
@DataClassC
class DragAndDropManager(@JvmField val startDrag: (Any?, Any?, Any?) -> Any?) : View.OnDragListener, DragAndDropRegistry {
  @JvmField
  val rootNode = DragAndDropNode()
  /**
   * Filled only by release and emptied only when the drag ends; isHandled reports membership.
   */
  @JvmField
  val interestedNodes = NodeSet<DragAndDropNode>(0)
  @JvmField
  val modifier = `AndroidDragAndDropManager$modifier$1`(this)

  /**
   * Runs the traversal on the given node first and visits its descendants only if that first call
   * returns ContinueTraversal; both callbacks share one ref holder.
   */
  override fun dispatch(dragAndDropNode: DragAndDropNode, position: Long) {
    val refHolder = Refs.RefHolder()
    val startRequest = DragEnterCallback(refHolder, this)
    val endRequest = TransferStartedCheck(refHolder)
    val coordinates = requireLayoutNode(dragAndDropNode).nodes.coordinator
    val traversal = DragTraversal(position, coordinates, startRequest, endRequest)
    if (traversal.invoke(dragAndDropNode) != Traversable.Companion.TraversalAction.ContinueTraversal) {
      return
    }
    visitDescendants(dragAndDropNode, traversal)
  }

  override fun isHandled(dragAndDropNode: DragAndDropNode): Boolean {
    return this.interestedNodes.contains(dragAndDropNode)
  }

  override fun release(dragAndDropNode: DragAndDropNode) {
    this.interestedNodes.add(dragAndDropNode)
  }

  override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
    val dropScope = DragEventWrapper(dragEvent)
    val action = dragEvent.action
    val nodeSet = this.interestedNodes
    val dragAndDropNode = this.rootNode
    // Android DragEvent actions are checked in turn: 1 started, 2 location, 3 drop, 4 ended, 5
    // entered, 6 exited. Any other action returns false, and only start and drop can return true.
    if (action != 1) {
      if (action != 2) {
        if (action != 3) {
          if (action != 4) {
            if (action == 5) {
              dragAndDropNode.dispatchExit(dropScope)
            } else {
              if (action != 6) {
                return false
              }
              dragAndDropNode.detachNodes(dropScope)
            }
            return false
          }
          dragAndDropNode.traverseDescendants(dropScope)
          nodeSet.clear()
          return false
        }
        return dragAndDropNode.hasDropTarget(dropScope)
      }
      dragAndDropNode.updateDropTarget(dropScope)
      return false
    }
    // The start handler writes its result into this ref while it walks the root and its
    // descendants; the value read afterwards is returned.
    val refHolder = Refs.RefHolder()
    val startHandler = DragStartHandler2(dropScope, dragAndDropNode, refHolder)
    if (startHandler.invoke(dragAndDropNode) == Traversable.Companion.TraversalAction.ContinueTraversal) {
      visitDescendants(dragAndDropNode, startHandler)
    }
    val accepted = refHolder.element
    // Runs after the traversal, so every node added before this start event is told to cancel,
    // even when the drag was accepted.
    for (node in nodeSet) {
      node.onCancel(dropScope)
    }
    return accepted
  }
}
