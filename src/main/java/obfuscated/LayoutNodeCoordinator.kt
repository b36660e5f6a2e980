/*
 * Measures a layout node by running its measure policy, node.x, against its children. It draws
 * each child whose l() is true and, when showLayoutBounds is on, outlines its own bounds; hit
 * testing goes through the children from last to first. The intrinsic queries A, X, o and x
 * forward to the matching method of the policy from p.M(), passing node.G.d and node.A(). The
 * nested Lookahead class repeats measuring, intrinsics and alignment-line lookups on the lookahead
 * state, using node.z() and the H.q pass delegate. The coordinator creates a Lookahead at
 * construction when layoutNode.i is set, or later in d1.
 */
package obfuscated

import androidx.compose.ui.Modifier

/**
 * Innermost coordinator of a [kg4]: measures, draws and hit-tests the node's children and
 * answers intrinsic size queries through the node's measure policy.
 */
@AnnotationD
@AnnotationC
class LayoutNodeCoordinator(
    layoutNode: kg4,
) : yp5(layoutNode) {

    /**
     * Modifier node returned by m1; the init block right below points its h back at this
     * coordinator.
     */
    val tail = dl8()

    init {
        tail.h = this
    }

    /** Lookahead delegate for this coordinator. */
    var lookaheadDelegate: UE4? = if (layoutNode.i != null) Lookahead(this) else null

    /**
     * Asks the policy from p.M() through its d method, passing node.G.d, the list from node.A()
     * and the given size.
     */
    override fun A(size: Int): Int {
        val policyHolder = p.M()
        val measurePolicy = policyHolder.a()
        val node = policyHolder.a
        return measurePolicy.d(node.G.d, node.A(), size)
    }

    /**
     * Decides whether children take part in the hit test, then tests them and may stop early,
     * depending on what each child reports.
     */
    override fun B1(hitTestSource: yp5.f, pointerPosition: Long, hitTestResult: aB3, pointerType: Int, isInLayer: Boolean) {
        var inLayer = isInLayer
        val node = this.p
        val hitTestChildren: Boolean
        // Children are tested only if hitTestSource.d accepts the node. Then either q2 places the
        // pointer inside, or, for pointer type K76.b, the X0 distance to l1() must be a finite
        // float.
        if (hitTestSource.d(node)) {
            if (q2(pointerPosition)) {
                hitTestChildren = true
            } else if (pointerType == K76.b &&
                (java.lang.Float.floatToRawIntBits(X0(pointerPosition, l1())) and 0x7fffffff) < 0x7f800000
            ) {
                // A finite distance to the touch bounds still counts as a hit outside the layer.
                hitTestChildren = true
                // On this path every child is tested with inLayer forced to false.
                inLayer = false
            } else {
                hitTestChildren = false
            }
        } else {
            hitTestChildren = false
        }
        if (hitTestChildren) {
            // Saves the result index c so it can be restored after the child loop.
            val previousIndex = hitTestResult.c
            val children = node.Q()
            val content = children.a
            // Goes through the children from last to first, so later children are tested before
            // earlier ones; only children whose l() is true reach hitTestSource.b.
            children@ for (index in children.c - 1 downTo 0) {
                val child = content[index] as kg4
                if (child.l()) {
                    hitTestSource.b(child, pointerPosition, hitTestResult, pointerType, inLayer)
                    val distance = hitTestResult.b()
                    // A reported distance whose b is negative, whose d is true and whose c is
                    // false makes the loop inspect this child's modifier chain before it decides
                    // whether to keep testing siblings.
                    if (K92.b(distance) < 0.0f && K92.d(distance) && !K92.c(distance)) {
                        val coordinator = child.G.d
                        // r1 with Kp5.g(16) gives the head whose chain is walked below; a null
                        // head, or head.n false, ends the child loop.
                        val head = coordinator.r1(Kp5.g(16))
                        if (head == null || !head.n) {
                            break
                        }
                        // Reports through RP3.b when head.a_4 has n false.
                        if (!head.a_4.n) {
                            RP3.b("visitLocalDescendants called on an unattached node")
                        }
                        val first = head.a_4
                        // The chain is followed through f_3 only when bit 0x10 is set in
                        // first.d_3, and a node is examined only when that bit is set in its c_3.
                        if ((first.d_3 and 0x10) != 0) {
                            var current: Modifier.d? = first
                            while (current != null) {
                                if ((current.c_3 and 0x10) != 0) {
                                    var candidate: Modifier.d? = current
                                    var stack: Cd5<Modifier.d>? = null
                                    while (candidate != null) {
                                        if (candidate is Q66) {
                                            // A sibling sharing the pointer input keeps later children in the hit test.
                                            if (candidate.P1()) {
                                                // Sets the result index c to one below a.b and
                                                // resumes with the next child, so earlier siblings
                                                // can still record hits.
                                                hitTestResult.c = hitTestResult.a.b - 1
                                                continue@children
                                            }
                                        } else if ((candidate.c_3 and 0x10) != 0 && candidate is rW1) {
                                            // For an rW1, its delegate list p_2 is scanned for
                                            // nodes with bit 0x10. With exactly one match, that
                                            // delegate becomes the candidate and is examined at
                                            // once. With two or more matches, the pending
                                            // candidate and each match are pushed on the stack.
                                            var delegate = candidate.p_2
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.c_3 and 0x10) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            // The stack is created lazily over a 16-slot array,
                                                            // only once a second match appears.
                                                            stack = Cd5(0, arrayOfNulls<Modifier.d>(16))
                                                        }
                                                        if (candidate != null) {
                                                            stack.b(candidate)
                                                            candidate = null
                                                        }
                                                        stack.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.f_3
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // The next candidate comes from ZV1.b(stack), and the
                                        // inner loop ends when that yields null.
                                        candidate = ZV1.b(stack)
                                    }
                                }
                                current = current.f_3
                            }
                        }
                        // No Q66 answered true from P1, so testing stops after this child.
                        break
                    }
                }
            }
            // Restores the saved index, so adjustments made in the loop do not outlast this call.
            hitTestResult.c = previousIndex
        }
    }

    /**
     * Records the constraints, marks the children as unused, runs the measure policy and stores
     * its result through h2.
     */
    override fun E(constraints: Long): androidx.compose.ui.layout.e0 {
        var measureConstraints = constraints
        // When r is set, the lookahead delegate's d_3 replaces the incoming constraints, and
        // lookaheadDelegate must then be non-null or the !! throws.
        if (r) {
            val lookahead: androidx.compose.ui.layout.e0? = lookaheadDelegate
            measureConstraints = lookahead!!.d_3
        }
        p0(measureConstraints)
        val node = this.p
        val children = node.R()
        val content = children.a
        val size = children.c
        // Each child's H.p.l is reset to NotUsed before node.x.b runs.
        for (index in 0 until size) {
            (content[index] as kg4).H.p.l = kg4.g.NotUsed
        }
        h2(node.x.b(this, node.A(), measureConstraints))
        // P1 runs only after h2 has stored the policy's measure result.
        P1()
        return this
    }

    /**
     * Same lookup as A, but calls the policy's c method.
     */
    override fun X(size: Int): Int {
        val policyHolder = p.M()
        val measurePolicy = policyHolder.a()
        val node = policyHolder.a
        return measurePolicy.c(node.G.d, node.A(), size)
    }

    override fun X1(canvas: qC0, layer: eq3?) {
        val node = this.p
        val owner = rg4.a(node)
        val children = node.Q()
        val content = children.a
        val size = children.c
        // Children whose l() is false are skipped when drawing.
        for (index in 0 until size) {
            val child = content[index] as kg4
            if (child.l()) {
                child.x(canvas, layer)
            }
        }
        // The outline is inset by half a pixel, with width taken from the high 32 bits of c_3 and
        // height from the low 32 bits. A 100 by 40 size gives a rectangle from (0.5, 0.5) to
        // (99.5, 39.5).
        if (owner.showLayoutBounds) {
            val measuredSize = this.c_3
            canvas.w(
                0.5f,
                0.5f,
                (measuredSize shr 32).toInt() - 0.5f,
                (measuredSize and 0xffffffffL).toInt() - 0.5f,
                boundsPaint
            )
        }
    }

    /**
     * Creates the lookahead delegate on demand when construction did not, and keeps an existing
     * one.
     */
    override fun d1() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = Lookahead(this)
        }
    }

    /**
     * After the base placement, H.p.F0() runs unless j is set; l0 does the same for placement with
     * a layer.
     */
    override fun f0(position: Long, zIndex: Float, layerBlock: Function1<Any?, S19>?) {
        super.f0(position, zIndex, layerBlock)
        if (j) {
            return
        }
        p.H.p.F0()
    }

    override fun k1(): UE4? = lookaheadDelegate

    override fun l0(position: Long, zIndex: Float, layer: eq3) {
        super.l0(position, zIndex, layer)
        if (j) {
            return
        }
        p.H.p.F0()
    }

    override fun m1(): Modifier.d = tail

    /**
     * Same lookup as A, but calls the policy's a method.
     */
    override fun o(size: Int): Int {
        val policyHolder = p.M()
        val measurePolicy = policyHolder.a()
        val node = policyHolder.a
        return measurePolicy.a(node.G.d, node.A(), size)
    }

    /**
     * When a lookahead delegate exists it answers the query; otherwise the main measure delegate's
     * alignment lines are used.
     */
    override fun t0(line: Di): Int {
        val lookahead = lookaheadDelegate
        if (lookahead != null) {
            return lookahead.t0(line)
        }
        val measureDelegate = this.p.H.p
        val skipMarking = measureDelegate.m
        val alignmentLines = measureDelegate.y
        // Unless m is set, the request is recorded. In state Measuring it sets f, plus w and x on
        // the delegate when b is set; in any other state it sets g.
        if (!skipMarking) {
            if (measureDelegate.f.d == kg4.e.Measuring) {
                alignmentLines.f = true
                if (alignmentLines.b) {
                    measureDelegate.w = true
                    measureDelegate.x = true
                }
            } else {
                alignmentLines.g = true
            }
        }
        // k on r() is held true only while Q runs; the line is then read from alignmentLines.i.
        measureDelegate.r().k = true
        measureDelegate.Q()
        measureDelegate.r().k = false
        val position = alignmentLines.i.get(line) as Int?
        if (position != null) {
            return position
        }
        // Int.MIN_VALUE means no position is recorded for the line.
        return Int.MIN_VALUE
    }

    /**
     * Same lookup as A, but calls the policy's e method.
     */
    override fun x(size: Int): Int {
        val policyHolder = p.M()
        val measurePolicy = policyHolder.a()
        val node = policyHolder.a
        return measurePolicy.e(node.G.d, node.A(), size)
    }

    companion object {
        /** Paint used to outline the layout bounds. */
        @JvmField
        val boundsPaint: androidx.compose.ui.graphics.b

        /**
         * Builds the bounds paint once with aY0.g, s(1.0f) and qK5.b; every coordinator's X1
         * shares it.
         */
        init {
            val paint = androidx.compose.ui.graphics.b()
            paint.i(aY0.g)
            paint.s(1.0f)
            paint.h(qK5.b)
            boundsPaint = paint
        }
    }

    /** Lookahead counterpart of the coordinator; works on the node's lookahead state. */
    @AnnotationD
    class Lookahead(coordinator: yp5) : UE4(coordinator) {
        /**
         * Makes the same policy calls as the outer coordinator, but takes the children from
         * node.z() instead of node.A().
         */
        override fun A(size: Int): Int {
            val policyHolder = p.p.M()
            val measurePolicy = policyHolder.a()
            val node = policyHolder.a
            return measurePolicy.d(node.G.d, node.z(), size)
        }

        /**
         * Resets each child's lookahead pass delegate j to NotUsed, then stores the policy result
         * through UE4.U0; every child's H.q must be non-null.
         */
        override fun E(constraints: Long): androidx.compose.ui.layout.e0 {
            p0(constraints)
            val coordinator = this.p
            val children = coordinator.p.R()
            val content = children.a
            val size = children.c
            for (index in 0 until size) {
                val passDelegate = (content[index] as kg4).H.q!!
                passDelegate.j = kg4.g.NotUsed
            }
            val node = coordinator.p
            UE4.U0(this, node.x.b(this, node.z(), constraints))
            return this
        }

        /**
         * Forwards to D0 on the node's lookahead pass delegate, so H.q must be non-null here.
         */
        override fun W0() {
            val passDelegate = p.p.H.q!!
            passDelegate.D0()
        }

        override fun X(size: Int): Int {
            val policyHolder = p.p.M()
            val measurePolicy = policyHolder.a()
            val node = policyHolder.a
            return measurePolicy.c(node.G.d, node.z(), size)
        }

        override fun o(size: Int): Int {
            val policyHolder = p.p.M()
            val measurePolicy = policyHolder.a()
            val node = policyHolder.a
            return measurePolicy.a(node.G.d, node.z(), size)
        }

        /**
         * Mirrors the outer t0 on the lookahead pass delegate. k skips the marking; state
         * LookaheadMeasuring sets f, plus f and g on the layout delegate when b is set; any other
         * state sets g.
         */
        override fun t0(line: Di): Int {
            val passDelegate = p.p.H.q!!
            val skipMarking = passDelegate.k
            val alignmentLines = passDelegate.s
            if (!skipMarking) {
                val layoutDelegate = passDelegate.f
                if (layoutDelegate.d == kg4.e.LookaheadMeasuring) {
                    alignmentLines.f = true
                    if (alignmentLines.b) {
                        layoutDelegate.f = true
                        layoutDelegate.g = true
                    }
                } else {
                    alignmentLines.g = true
                }
            }
            // k is set before Q and cleared after it, each time on whatever lookahead delegate r()
            // returns at that point.
            val lookahead: RE4? = passDelegate.r().lookaheadDelegate
            if (lookahead != null) {
                lookahead.k = true
            }
            passDelegate.Q()
            val lookaheadAfter: RE4? = passDelegate.r().lookaheadDelegate
            if (lookaheadAfter != null) {
                lookaheadAfter.k = false
            }
            val position = alignmentLines.i.get(line) as Int?
            val value: Int
            if (position != null) {
                value = position
            } else {
                value = Int.MIN_VALUE
            }
            // u.h receives the value, Int.MIN_VALUE included when the line is missing, before it
            // is returned.
            u.h(value, line)
            return value
        }

        override fun x(size: Int): Int {
            val policyHolder = p.p.M()
            val measurePolicy = policyHolder.a()
            val node = policyHolder.a
            return measurePolicy.e(node.G.d, node.z(), size)
        }
    }
}
