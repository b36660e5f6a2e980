/*
 * Tracks, for one modifier node, the pointer ids it follows and a copy of each current change
 * converted into its own coordinates, with child PointerInputNode2 instances under it.
 * updateTouchHits must run first to set coordinator and lastResult, which dispatchMainEvent and
 * removeTouchHits read with !!; removeTouchHits then runs the Final pass, calls afterPass and
 * drops the coordinator and stored changes. Every pass walks the modifier chain from modifierNode
 * and calls onPointerEvent on each PointerInputNodeMarker reached. isAlive, wasInside and
 * isRemoved carry hover state between events so Enter, Exit and Move types can be rewritten.
 */
package obfuscated

import androidx.compose.ui.Modifier

import java.util.ArrayList

@GeneratedMarker
@DataClassAnnotation
class PointerInputNode2(val modifierNode: Modifier.d) : PointerNodeParent() {

    /**
     * Set in updateTouchHits from the last PointerInputNodeMarker walked; its c_3 is the third
     * argument of every onPointerEvent call.
     */
    var coordinator: LayoutCoordinator? = null
    /**
     * isAlive as it stood at the last afterPass, compared with the new value to detect a change of
     * inside state.
     */
    var wasInside: Boolean = false
    /**
     * Event from the latest updateTouchHits, also the baseline for skipping a Move whose positions
     * did not change.
     */
    var lastResult: MotionEventInfo? = null
    /**
     * Only changes for these ids are converted; ids leave on release, when missing from an event's
     * changes, when nothing converts, or through updateAndClear.
     */
    val pointerIds = PointerIdList()
    /**
     * Local copies of the current changes keyed by pointer id; removeTouchHits empties it.
     */
    val pointerInputFilters = PointerInputFilterList<PointerChange>(2)
    /**
     * Whether the node counts as inside; starts true, and afterPass resets it to false whenever
     * lastResult exists.
     */
    var isAlive: Boolean = true
    /**
     * Whether afterPass last saw an Exit; an Enter becomes a Move only while this is false and
     * wasInside is true.
     */
    var isRemoved: Boolean = true

    /**
     * Copies isAlive into wasInside, prunes ids, then sets isAlive false and isRemoved to whether
     * lastResult was an Exit; without lastResult only the superclass step runs.
     */
    override fun afterPass(dispatchState: PointerDispatchState) {
        super.afterPass(dispatchState)
        val event = lastResult ?: return
        wasInside = isAlive
        for (item in event.changes) {
            val pressed = item.pressed
            val id = item.id
            val issuesEnterExit = dispatchState.issuesEnterExit(id)
            val inside = isAlive
            // Same as !pressed && (!issuesEnterExit || !inside). Example: a released pointer with
            // issuesEnterExit true keeps its id while isAlive is true; with it false, the id is
            // removed either way.
            if (!pressed && !issuesEnterExit || !pressed && !inside) {
                pointerIds.remove(id)
            }
        }
        isAlive = false
        isRemoved = event.type == PointerEventKind.Exit
    }

    /**
     * Cancels depth first: every child subtree first, then onCancelPointerInput on each
     * PointerInputNodeMarker reachable from modifierNode. It checks neither modifierNode.n nor the
     * stored changes, and leaves ids and changes in place.
     */
    fun cancelPointerInput() {
        val childNodes = children
        val content = childNodes.content
        val count = childNodes.size
        for (index in 0 until count) {
            (content[index] as PointerInputNode2).cancelPointerInput()
        }

        // Stack walk shared by all passes: node is the current item and items a stack made only
        // when needed. A marker gets the call; a FocusNodeMarker whose c_3 has bit 0x10 is
        // expanded through its f_3-linked children that also have that bit. Exactly one such child
        // becomes node directly and the loop continues; with two or more, the first and every
        // later one are pushed and node becomes null. Example: children A, B, C with only A and C
        // flagged push A and C. With none or several, the next item comes from popNext, and null
        // ends the walk.
        var node: Modifier.d? = this.modifierNode
        var items: NodeVector<Modifier.d>? = null

        while (node != null) {
            if (node is PointerInputNodeMarker) {
                node.onCancelPointerInput()
            } else if ((node.c_3 and 0x10) != 0 && node is FocusNodeMarker) {
                var child = node.child
                var branches = 0
                while (child != null) {
                    if ((child.c_3 and 0x10) != 0) {
                        branches++
                        if (branches == 1) {
                            node = child
                        } else {
                            val list = items ?: NodeVector<Modifier.d>(0, arrayOfNulls<Modifier.d>(16)).also { items = it }
                            if (node != null) {
                                list.add(node)
                                node = null
                            }
                            list.add(child)
                        }
                    }
                    child = child.f_3
                }
                if (branches == 1) continue
            }
            node = NodeTraversal.popNext(items)
        }
    }

    /**
     * Final pass, delivered to this node's markers before its children, and reported true only
     * when changes were stored and modifierNode.n held. afterPass, emptying the changes and
     * dropping the coordinator happen in every case, so the next dispatch needs a fresh
     * updateTouchHits.
     */
    fun removeTouchHits(dispatchState: PointerDispatchState): Boolean {
        var didAnythingHit = false
        val pointerInputFilters = this.pointerInputFilters

        if (pointerInputFilters.size() != 0) {
            val mNode = this.modifierNode
            if (mNode.n) {
                val motionEventInfo = lastResult!!
                val intSize = coordinator!!.c_3

                var node: Modifier.d? = mNode
                var temp: NodeVector<Modifier.d>? = null
                while (node != null) {
                    if (node is PointerInputNodeMarker) {
                        node.onPointerEvent(motionEventInfo, EventPass.Final, intSize)
                    } else if ((node.c_3 and 0x10) != 0 && node is FocusNodeMarker) {
                        var child = node.child
                        var branches = 0
                        while (child != null) {
                            if ((child.c_3 and 0x10) != 0) {
                                branches++
                                if (branches == 1) {
                                    node = child
                                } else {
                                    val list = temp ?: NodeVector<Modifier.d>(0, arrayOfNulls<Modifier.d>(16)).also { temp = it }
                                    if (node != null) {
                                        list.add(node)
                                        node = null
                                    }
                                    list.add(child)
                                }
                            }
                            child = child.f_3
                        }
                        if (branches == 1) continue
                    }
                    node = NodeTraversal.popNext(temp)
                }

                // Rechecked after the handlers run; while false, children are skipped, including
                // their afterPass and cleanup.
                if (mNode.n) {
                    val childNodes = children
                    val content = childNodes.content
                    val count = childNodes.size
                    for (index in 0 until count) {
                        (content[index] as PointerInputNode2).removeTouchHits(dispatchState)
                    }
                }
                didAnythingHit = true
            }
        }
        afterPass(dispatchState)
        pointerInputFilters.clear()
        coordinator = null
        return didAnythingHit
    }

    /**
     * Initial runs on this node before its children and Main after them, so Main reaches the
     * deepest node first. Returns true only when changes were stored and modifierNode.n held at
     * entry; inBounds is merely forwarded.
     */
    fun dispatchMainEvent(dispatchState: PointerDispatchState, inBounds: Boolean): Boolean {
        var didAnythingHit = false
        val pointerInputFilters = this.pointerInputFilters

        if (pointerInputFilters.size() != 0) {
            val mNode = this.modifierNode
            if (mNode.n) {
                val motionEventInfo = lastResult!!
                val intSize = coordinator!!.c_3

                var node: Modifier.d? = mNode
                var temp: NodeVector<Modifier.d>? = null
                while (node != null) {
                    if (node is PointerInputNodeMarker) {
                        node.onPointerEvent(motionEventInfo, EventPass.Initial, intSize)
                    } else if ((node.c_3 and 0x10) != 0 && node is FocusNodeMarker) {
                        var child = node.child
                        var branches = 0
                        while (child != null) {
                            if ((child.c_3 and 0x10) != 0) {
                                branches++
                                if (branches == 1) {
                                    node = child
                                } else {
                                    val list = temp ?: NodeVector<Modifier.d>(0, arrayOfNulls<Modifier.d>(16)).also { temp = it }
                                    if (node != null) {
                                        list.add(node)
                                        node = null
                                    }
                                    list.add(child)
                                }
                            }
                            child = child.f_3
                        }
                        if (branches == 1) continue
                    }
                    node = NodeTraversal.popNext(temp)
                }

                if (mNode.n) {
                    val childNodes = children
                    val content = childNodes.content
                    val count = childNodes.size
                    for (index in 0 until count) {
                        (content[index] as PointerInputNode2).dispatchMainEvent(dispatchState, inBounds)
                    }
                }

                // Rechecked after Initial and child dispatch; if false, Main is skipped but the
                // result is still true.
                if (mNode.n) {
                    var mainNode: Modifier.d? = mNode
                    var mainTemp: NodeVector<Modifier.d>? = null
                    while (mainNode != null) {
                        if (mainNode is PointerInputNodeMarker) {
                            mainNode.onPointerEvent(motionEventInfo, EventPass.Main, intSize)
                        } else if ((mainNode.c_3 and 0x10) != 0 && mainNode is FocusNodeMarker) {
                            var child = mainNode.child
                            var branches = 0
                            while (child != null) {
                                if ((child.c_3 and 0x10) != 0) {
                                    branches++
                                    if (branches == 1) {
                                        mainNode = child
                                    } else {
                                        val list = mainTemp ?: NodeVector<Modifier.d>(0, arrayOfNulls<Modifier.d>(16)).also { mainTemp = it }
                                        if (mainNode != null) {
                                            list.add(mainNode)
                                            mainNode = null
                                        }
                                        list.add(child)
                                    }
                                }
                                child = child.f_3
                            }
                            if (branches == 1) continue
                        }
                        mainNode = NodeTraversal.popNext(mainTemp)
                    }
                }
                didAnythingHit = true
            }
        }
        return didAnythingHit
    }

    /**
     * Drops pointerId and its stored change from every node in this subtree that tracks it but is
     * absent from nodes; listed nodes keep it.
     */
    fun updateAndClear(pointerId: Long, nodes: LayoutNodeHolder) {
        if (pointerIds.contains(pointerId) && nodes.indexOf(this) < 0) {
            pointerIds.remove(pointerId)
            pointerInputFilters.remove(pointerId)
        }
        val childNodes = children
        val content = childNodes.content
        val count = childNodes.size
        for (index in 0 until count) {
            (content[index] as PointerInputNode2).updateAndClear(pointerId, nodes)
        }
    }

    /**
     * Builds this node's event for one hit test: localizes tracked changes, prunes ids, rewrites
     * hover types and decides whether dispatch is needed. Returns true without touching lastResult
     * when modifierNode.n is false or coordinator stays null.
     */
    override fun updateTouchHits(
        changes: PointerInputFilterList<PointerChange>,
        parentCoordinates: NodeOwner2,
        dispatchState: PointerDispatchState,
        inBounds: Boolean
    ): Boolean {
        // A false result lets a Move with unchanged positions go undispatched below.
        val assignedOffsetInRoot = super.updateTouchHits(changes, parentCoordinates, dispatchState, inBounds)
        val mNode = modifierNode
        if (mNode.n) {
            var node: Modifier.d? = mNode
            var items: NodeVector<Modifier.d>? = null
            while (node != null) {
                if (node is PointerInputNodeMarker) {
                    // Each marker reached overwrites it, so the last one walked wins.
                    coordinator = NodeTraversal.requireCoordinator(node, 16)
                } else if ((node.c_3 and 0x10) != 0 && node is FocusNodeMarker) {
                    var child = node.child
                    var count = 0
                    while (child != null) {
                        if ((child.c_3 and 0x10) != 0) {
                            count++
                            if (count == 1) {
                                node = child
                            } else {
                                val list = items ?: NodeVector<Modifier.d>(0, arrayOfNulls<Modifier.d>(16)).also { items = it }
                                if (node != null) {
                                    list.add(node)
                                    node = null
                                }
                                list.add(child)
                            }
                        }
                        child = child.f_3
                    }
                    if (count == 1) continue
                }
                node = NodeTraversal.popNext(items)
            }

            if (coordinator != null) {
                val size = changes.size()
                for (i in 0 until size) {
                    val id = changes.keyAt(i)
                    val pointerChange = changes.valueAt(i)
                    if (pointerIds.contains(id)) {
                        val previousPosition = pointerChange.previousPosition
                        // Positions holding NaN coordinates are skipped
                        if (((previousPosition and 0x7fffffff7fffffffL) + 36028792732385279L and 0x8000000080000000uL.toLong()) == 0L) {
                            val position = pointerChange.position
                            if (((position and 0x7fffffff7fffffffL) + 36028792732385279L and 0x8000000080000000uL.toLong()) == 0L) {
                                val historical = pointerChange.historical
                                // Historical points are checked one by one; a failing point is
                                // dropped, not the whole change.
                                val historical2 = ArrayList<HistoricalPoint>(historical?.size ?: 0)
                                val historical3 = pointerChange.historical ?: emptyList()
                                for (j in 0 until historical3.size) {
                                    val pointHist = historical3[j]
                                    val pos = pointHist.position
                                    if (((pos and 0x7fffffff7fffffffL) + 36028792732385279L and 0x8000000080000000uL.toLong()) == 0L) {
                                        historical2.add(
                                            HistoricalPoint(
                                                pointHist.uptimeMillis,
                                                coordinator!!.localPositionOf(parentCoordinates, pos, true),
                                                pointHist.originalPosition
                                            )
                                        )
                                    }
                                }

                                // Maps from parentCoordinates into this node's coordinator, making
                                // both positions local.
                                val toLocal = coordinator!!.localPositionOf(parentCoordinates, previousPosition, true)
                                val toLocal2 = coordinator!!.localPositionOf(parentCoordinates, position, true)

                                val newEvent = PointerChange(
                                    pointerChange.id,
                                    pointerChange.uptimeMillis,
                                    toLocal2,
                                    pointerChange.pressed,
                                    pointerChange.pressure,
                                    pointerChange.previousUptimeMillis,
                                    toLocal,
                                    pointerChange.previousPressed,
                                    pointerChange.type,
                                    historical2,
                                    pointerChange.scrollDelta,
                                    pointerChange.originalEventPosition
                                ).apply {
                                    // Points at the first change of a chain of copies, so a copy
                                    // of a copy shares the same origin.
                                    origin = pointerChange.origin ?: pointerChange
                                }
                                pointerInputFilters.put(id, newEvent)
                            }
                        }
                    }
                }

                // Nothing converted: ids and children are dropped and true is returned without
                // replacing lastResult.
                if (pointerInputFilters.size() == 0) {
                    pointerIds.size = 0
                    children.clear()
                    return true
                }

                // Walks backwards so shifting ids down never skips one. Example: ids [3, 7, 9]
                // with 7 absent from changes shift 9 into slot 1, leaving [3, 9] and size 2.
                for (i in pointerIds.size - 1 downTo 0) {
                    val id = pointerIds.ids[i]
                    if (changes.indexOfKey(id) < 0) {
                        val count = pointerIds.size
                        if (i < count) {
                            for (j in i until count - 1) {
                                pointerIds.ids[j] = pointerIds.ids[j + 1]
                            }
                            pointerIds.size--
                        }
                    }
                }

                val newArray = ArrayList<PointerChange>(pointerInputFilters.size())
                for (i in 0 until pointerInputFilters.size()) {
                    newArray.add(pointerInputFilters.valueAt(i))
                }
                val event = MotionEventInfo(newArray, dispatchState)
                // The first change for which issuesEnterExit holds drives hover; without one the
                // type stays as built.
                val firstWhoHasIt = newArray.firstOrNull { dispatchState.issuesEnterExit(it.id) }

                firstWhoHasIt?.let { pointerEventHitItem ->
                    val pressed = pointerEventHitItem.pressed
                    // When inBounds is false the node is not inside; otherwise isAlive is
                    // recomputed only when false and the pointer is or was pressed.
                    if (!inBounds) {
                        isAlive = false
                    } else if (!isAlive && (pressed || pointerEventHitItem.previousPressed)) {
                        val bounds = coordinator!!.c_3
                        val itemPosition = pointerEventHitItem.position
                        // position holds x and y as float bits in its high and low 32 bits; c_3
                        // holds the matching limits as ints.
                        val x = Float.fromBits((itemPosition shr 32).toInt())
                        val y = Float.fromBits((itemPosition and 0xffffffffL).toInt())
                        // Edges count as inside. Example: limits 100 and 50 with position (120,
                        // 10) give false; (40, 50) gives true.
                        isAlive = !((x < 0f) or (x > (bounds shr 32).toInt())
                                or (y < 0f) or (y > (bounds and 0xffffffffL).toInt()))
                    }

                    // A change of inside state turns Move, Enter or Exit into Enter when now
                    // inside and Exit otherwise, skipping the rewrite below. Example: wasInside
                    // false, isAlive true, Move becomes Enter.
                    if (isAlive != wasInside) {
                        when {
                            event.type == PointerEventKind.Move -> {
                                event.type = if (isAlive) PointerEventKind.Enter else PointerEventKind.Exit
                                return@let
                            }

                            event.type == PointerEventKind.Enter || event.type == PointerEventKind.Exit -> {
                                event.type = if (isAlive) PointerEventKind.Enter else PointerEventKind.Exit
                                return@let
                            }
                        }
                    }

                    when {
                        // A repeat Enter while already inside and not after an Exit, or an Exit
                        // while inside and pressed, becomes a Move.
                        event.type == PointerEventKind.Enter && wasInside && !isRemoved -> {
                            event.type = PointerEventKind.Move
                        }

                        event.type == PointerEventKind.Exit && isAlive && pressed -> {
                            event.type = PointerEventKind.Move
                        }
                    }
                }

                var shouldHitBeDispatched = true
                // Dispatch is skipped only when counts are equal and all positions match
                // lastResult pairwise; no lastResult, other counts or other types still dispatch.
                if (!assignedOffsetInRoot && event.type == PointerEventKind.Move) {
                    lastResult?.let { previous ->
                        if (previous.changes.size == event.changes.size) {
                            shouldHitBeDispatched = false
                            for (i in event.changes.indices) {
                                val previousEvent = previous.changes[i]
                                val currentEvent = event.changes[i]
                                if (!ColorValueBox.valuesEqual(previousEvent.position, currentEvent.position)) {
                                    shouldHitBeDispatched = true
                                    break
                                }
                            }
                        }
                    }
                }
                // Stored even when not dispatched, becoming the next baseline.
                lastResult = event
                return shouldHitBeDispatched
            }
        }
        return true
    }

    override fun toString(): String {
        return "Node(modifierNode=$modifierNode, children=$children, pointerIds=$pointerIds)"
    }
}
