/*
 * Searches upward from a node for the first bl0 and, if one is found, calls its v1 with the node's
 * coordinates from ZV1.f and a cl0 built from function and those coordinates. Ancestors come one
 * at a time from ZV1.g and then N(). Each ancestor's chain of Modifier.d nodes is walked through
 * e_3, and the walk descends into rW1 delegates. When more than one delegate matches, a Cd5 stack
 * holds them. If no bl0 is found, nothing is called.
 */
package obfuscated

import androidx.compose.ui.Modifier

/** Finds the nearest ancestor [bl0] node and hands it [function] together with the node's coordinates. */
object `AncestorVisitor` {
    @JvmStatic
    suspend fun `visitAncestorNodes`(yv: YV1, function: Function0<*>) {
        if (!yv.v().n) return
        if (!yv.v().n) {
            RP3.b("visitAncestors called on an unattached node")
        }

        // The first round starts at the node reached through e_3 from yv's own node, so yv itself
        // is never a candidate. Later rounds restart at each ancestor's G.e.
        var node: Modifier.d? = yv.v().e_3
        var nearestAncestor: kg4? = ZV1.g(yv)
        var nearestBundle: bl0? = null

        // Walks up the ancestors, including delegated nodes, and stops at the first bl0
        search@ while (nearestAncestor != null) {
            // An ancestor whose aggregate flags d_3 lack bit 0x80000 is skipped without walking
            // its chain.
            if ((nearestAncestor.G.f.d_3 and 0x80000) != 0) {
                while (node != null) {
                    if ((node.c_3 and 0x80000) != 0) {
                        var cd: Cd5<Modifier.d>? = null
                        var tail: Modifier.d? = node
                        while (tail != null) {
                            if (tail is bl0) {
                                nearestBundle = tail
                                break@search
                            } else if ((tail.c_3 and 0x80000) != 0 && tail is rW1) {
                                var child: Modifier.d? = tail.p_2
                                var delegateElements = 0
                                while (child != null) {
                                    if ((child.c_3 and 0x80000) != 0) {
                                        delegateElements++
                                        if (delegateElements == 1) {
                                            // A single matching delegate simply replaces tail.
                                            // From the second match on, the earlier tail and every
                                            // further match are pushed onto cd instead.
                                            tail = child
                                        } else {
                                            if (cd == null) {
                                                // The stack is created lazily, with room for 16
                                                // entries, and only once a second delegate matches.
                                                cd = Cd5(0, arrayOfNulls<Modifier.d>(16))
                                            }
                                            if (tail != null) {
                                                cd.b(tail)
                                                tail = null
                                            }
                                            cd.b(child)
                                        }
                                    }
                                    child = child.f_3
                                }
                                // With exactly one match, the inner loop restarts on that delegate
                                // rather than popping from cd.
                                if (delegateElements == 1) {
                                    continue
                                }
                            }
                            // The next candidate comes from ZV1.b, which receives null when no
                            // stack was ever created.
                            tail = ZV1.b(cd)
                        }
                    }
                    node = node.e_3
                }
            }
            nearestAncestor = nearestAncestor.N()
            node = nearestAncestor?.G?.e
        }

        if (nearestBundle != null) {
            val coordinates = ZV1.f(yv)
            nearestBundle.v1(coordinates, cl0(function, coordinates))
        }
    }
}
