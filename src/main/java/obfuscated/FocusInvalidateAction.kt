/*
 * Applies queued focus updates, run as a function reference whose receiver must be a
 * FocusInvalidator. With no active node in the focus manager, every queued event node becomes
 * Inactive. With an active node whose n flag is set, it walks from that node up through each
 * layout node's modifier chain, giving queued event nodes either the active state or ActiveParent
 * and removing them from the set, then marks the rest Inactive. Finally it may call x() on the
 * manager, clears both sets and resets invalidated.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

internal class FocusInvalidateAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : CallableFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        val focusInvalidator = this.receiver as FocusInvalidator
        val focusManager = focusInvalidator.focusManager
        val activeNode: FocusTargetNode? = focusManager.h
        val focusTargets = focusInvalidator.focusTargetsState
        val focusEvents = focusInvalidator.focusEventsState

        if (activeNode == null) {
            // Walks the occupied slots of the set, eight per metadata word.
            val elements = focusEvents.elements
            val metadata = focusEvents.metadata
            // metadata holds eight one-byte slot markers per Long; a byte below 128 marks an
            // occupied slot whose element sits at group * 8 + slot.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Skips a word when every byte has its high bit set and its low bit clear,
                    // since then no slot in it is occupied.
                    if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // This gives 8 for every word before lastIndex and 7 for the word at
                        // lastIndex. With lastIndex = 1, word 0 scans 8 slots and word 1 scans 7,
                        // then the loop stops.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((slots and 0xffL) < 128L) {
                                (elements[(group shl 3) + slot] as FocusEventNode).setFocusState(FocusStatus.Inactive)
                            }
                            slots = slots shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        } else if (activeNode.n) {
            if (focusTargets.contains(activeNode)) {
                activeNode.C2()
            }
            val newState = activeNode.n0()
            if (!activeNode.a_4.n) {
                Checks.fail("visitAncestors called on an unattached node")
            }
            var node: Modifier.d? = activeNode.a_4
            var layoutNode: LayoutTreeNode? = NodeLookup.layoutNodeOf(activeNode)
            var focusTargetCount = 0
            while (layoutNode != null) {
                // Skips a layout node's whole chain when its head's d_3 has none of the 0x1400
                // bits.
                if ((layoutNode.nodeChain.head.d_3 and 0x1400) != 0) {
                    while (node != null) {
                        val kindSet = node.c_3
                        if ((kindSet and 0x1400) != 0) {
                            if ((kindSet and 0x400) != 0) {
                                focusTargetCount++
                            }
                            // Only the nearest focus target passes its own state; outer ones see an active child.
                            if (node is FocusEventNode && focusEvents.contains(node)) {
                                // A count of 0 or 1 covers event nodes up to and including the
                                // first 0x400 node; at the second such node the count becomes 2.
                                if (focusTargetCount <= 1) {
                                    node.setFocusState(newState)
                                } else {
                                    node.setFocusState(FocusStatus.ActiveParent)
                                }
                                // Removing the node here keeps the sweep below from overwriting
                                // this state with Inactive.
                                focusEvents.remove(node)
                            }
                        }
                        node = node.e_3
                    }
                }
                layoutNode = layoutNode.parentNode()
                node = layoutNode?.nodeChain?.tail
            }

            // Event nodes not reached from the active node become inactive.
            val elements = focusEvents.elements
            val metadata = focusEvents.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((slots and 0xffL) < 128L) {
                                (elements[(group shl 3) + slot] as FocusEventNode).setFocusState(FocusStatus.Inactive)
                            }
                            slots = slots shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }
        if (focusManager.h == null || focusManager.c.n0() == FocusStatus.Inactive) {
            focusManager.x()
        }
        // Both sets are emptied, and invalidated is reset, only after every state update, so the
        // next run starts from empty sets.
        focusTargets.clear()
        focusEvents.clear()
        focusInvalidator.invalidated = false
    }
}
