/*
 * Builds a fixed tree of layout nodes by hand through the Composer, repeating one node-building
 * sequence for each container. Each sequence computes a measure policy, the hash of composer2.U,
 * the scope from S() and a materialized modifier. It then calls t(), calls x with nodeFactory when
 * T is true or E() otherwise, and writes policy, scope, key hash and modifier through NodeUpdater
 * in that order. Placeholder shapes go through j.a between AppSpacer gaps of 24, 32 and 14. After
 * the tree, the value from a0(), when present, receives a SwitchingFunction2 carrying i.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Loading skeleton: a header block, three line rows and a wide rounded button shape.
@TrackingOverlay
fun ComposeButtonsLayout(i: Int, composer: Composer) {
    // composer2 is the Composer returned by r for this function's key; every later call in the
    // body goes to composer2, never to the composer passed in.
    val composer2 = composer.r(951814287)
    // Only when i is 0 and u() returns true is the tree skipped, with just y() running; any
    // nonzero i goes to the else branch without u() being called, because of the short-circuit.
    if (i == 0 && composer2.u()) {
        composer2.y()
    } else {
        // layout is the base Modifier that every sized placeholder and the inner rows build on;
        // the outer node itself is materialized from layout2 instead.
        val layout = Modifier.T2
        val layout2 = androidx.compose.foundation.layout.o0.c
        layout.W(layout2)
        // The outer container and the lines container use Alignments.start with flag 0, while the
        // two centered columns use Alignments.centerHorizontally with flag 48.
        val alignmentStart = Alignments.start
        val measurePolicy = androidx.compose.foundation.layout.o.a(
            androidx.compose.foundation.layout.e.d,
            alignmentStart,
            composer2,
            0
        )
        // The hash and the S() scope are read before t(), in the same order as in every later
        // container; the hash is compared against h() further down.
        val compositeKeyHash = composer2.U.hashCode()
        val currentCompositionLocalScope = composer2.S()
        val materializeModifier = androidx.compose.ui.f.c(composer2, layout2)
        val componentizeNodeBlock = UiNodeSetters.nodeFactory
        // Each t() in this body is matched by one later Y(true), nested like brackets, with seven
        // of each; adding or removing a container means adding or removing both calls.
        composer2.t()
        // x is called with nodeFactory only on the T path; when T is false, E() runs and
        // nodeFactory is not passed anywhere.
        if (composer2.T) {
            composer2.x(componentizeNodeBlock)
        } else {
            composer2.E()
        }
        // Writes go in the order measure policy, local scope, composite key hash, then modifier,
        // and every later container reuses these same four setters in that order.
        val setModifierHash = UiNodeSetters.setMeasurePolicy
        NodeUpdater.set(composer2, measurePolicy, setModifierHash)
        val setBaselineFunction = UiNodeSetters.setLocalScope
        NodeUpdater.set(composer2, currentCompositionLocalScope, setBaselineFunction)
        val baselineSetter = UiNodeSetters.setCompositeKeyHash

        // The key hash is written only when T is true or h() differs from the snapshot; for
        // example, a pass where T is false and h() already equals compositeKeyHash skips the call.
        if (composer2.T || composer2.h() != compositeKeyHash) {
            ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, baselineSetter)
        }
        val baselineProvider = UiNodeSetters.setModifier
        NodeUpdater.set(composer2, materializeModifier, baselineProvider)
        val columnScopeInstance = ColumnScopeObject
        // Second container: layout3 passes layout with 1.0f through o0.d, and the column policy
        // pairs arrangement e.d with centerHorizontally and flag 48.
        val layout3 = androidx.compose.foundation.layout.o0.d(layout, 1.0f)
        val centerHorizontally = Alignments.centerHorizontally
        val columnMeasurePolicy = androidx.compose.foundation.layout.o.a(
            androidx.compose.foundation.layout.e.d,
            centerHorizontally,
            composer2,
            48
        )
        val compositeKeyHash2 = composer2.U.hashCode()
        val currentCompositionLocalScope2 = composer2.S()
        val materializeModifier2 = androidx.compose.ui.f.c(composer2, layout3)
        composer2.t()
        if (composer2.T) {
            composer2.x(componentizeNodeBlock)
        } else {
            composer2.E()
        }
        NodeUpdater.set(composer2, columnMeasurePolicy, setModifierHash)
        NodeUpdater.set(composer2, currentCompositionLocalScope2, setBaselineFunction)
        if (composer2.T || composer2.h() != compositeKeyHash2) {
            ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash2, composer2, compositeKeyHash2, baselineSetter)
        }
        NodeUpdater.set(composer2, materializeModifier2, baselineProvider)
        // The centered column holds spacer 24, a placeholder of 220 by 40, spacer 24, a
        // placeholder of 260 by 20, spacer 32, then a block built from layout through o0.d(1.0f),
        // g0.h(40f, 0.0f) and o0.e(140f).
        val size = 24f
        val shapeDefaults = ShapeTokens.DEFAULT
        AppSpacer.space(size, composer2, 6)
        val layout4 = androidx.compose.foundation.layout.o0.o(layout, 220f, 40f)
        androidx.compose.foundation.layout.j.a(
            MaterialColorPalette.placeholder(layout4, null, null, 15), composer2, 0
        )
        AppSpacer.space(size, composer2, 6)
        val layout5 = androidx.compose.foundation.layout.o0.o(layout, 260f, 20f)
        androidx.compose.foundation.layout.j.a(
            MaterialColorPalette.placeholder(layout5, null, null, 15), composer2, 0
        )
        AppSpacer.space(32f, composer2, 6)
        val layer3 = androidx.compose.foundation.layout.o0.e(
            androidx.compose.foundation.layout.g0.h(
                androidx.compose.foundation.layout.o0.d(
                    layout,
                    1.0f
                ), 40f, 0.0f, 2
            ), 140f
        )
        // The block passes 7 as the last placeholder argument, unlike the 15 used by the two
        // placeholders above it.
        androidx.compose.foundation.layout.j.a(
            MaterialColorPalette.placeholder(layer3, null, null, 7), composer2, 0
        )
        // This Y(true) balances the t() of the centered column opened second, so the lines
        // container starts at the same depth as that column, inside the outer one.
        composer2.Y(true)
        // Lines container modifier: layout with 1.0f through o0.d, then g0.j with 40f, three zeros
        // and flag 14; its policy uses Alignments.start.
        val height2 = androidx.compose.foundation.layout.g0.j(
            androidx.compose.foundation.layout.o0.d(
                layout,
                1.0f
            ), 40f, 0.0f, 0.0f, 0.0f, 14
        )
        val linesMeasurePolicy = androidx.compose.foundation.layout.o.a(
            androidx.compose.foundation.layout.e.d,
            alignmentStart,
            composer2,
            0
        )
        val compositeKeyHash3 = composer2.U.hashCode()
        val currentCompositionLocalScope3 = composer2.S()
        val materializeModifier3 = androidx.compose.ui.f.c(composer2, height2)
        composer2.t()
        if (composer2.T) {
            composer2.x(componentizeNodeBlock)
        } else {
            composer2.E()
        }
        NodeUpdater.set(composer2, linesMeasurePolicy, setModifierHash)
        NodeUpdater.set(composer2, currentCompositionLocalScope3, setBaselineFunction)
        if (composer2.T || composer2.h() != compositeKeyHash3) {
            ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash3, composer2, compositeKeyHash3, baselineSetter)
        }
        NodeUpdater.set(composer2, materializeModifier3, baselineProvider)
        // A 32 gap comes first inside the lines container, before its three rows.
        AppSpacer.space(32f, composer2, 6)
        // The three rows share arrangement2 (e.b) and centerVertically with flag 48, but each gets
        // a fresh l0.a policy and its own key-hash snapshot.
        val arrangement = Alignments.centerVertically
        val arrangement2 = androidx.compose.foundation.layout.e.b
        val rowMeasurePolicy2 = androidx.compose.foundation.layout.l0.a(arrangement2, arrangement, composer2, 48)
        val compositeKeyHash4 = composer2.U.hashCode()
        val currentCompositionLocalScope4 = composer2.S()
        val materializeModifier4 = androidx.compose.ui.f.c(composer2, layout)
        composer2.t()
        if (composer2.T) {
            composer2.x(componentizeNodeBlock)
        } else {
            composer2.E()
        }
        NodeUpdater.set(composer2, rowMeasurePolicy2, setModifierHash)
        NodeUpdater.set(composer2, currentCompositionLocalScope4, setBaselineFunction)
        if (composer2.T || composer2.h() != compositeKeyHash4) {
            ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash4, composer2, compositeKeyHash4, baselineSetter)
        }
        NodeUpdater.set(composer2, materializeModifier4, baselineProvider)
        val textDefaults = TextDefaults
        // The row contents are placeholders of 240, 170 and 220 by 16, separated by gaps of 14.
        androidx.compose.foundation.layout.j.a(
            MaterialColorPalette.placeholder(
                androidx.compose.foundation.layout.o0.o(
                    layout,
                    240f,
                    16f
                ), null, null, 15
            ), composer2, 0
        )
        // Each row's Y(true) balances that row's t() before the next row or gap is emitted.
        composer2.Y(true)
        AppSpacer.space(14f, composer2, 6)
        val rowMeasurePolicy3 = androidx.compose.foundation.layout.l0.a(arrangement2, arrangement, composer2, 48)
        val compositeKeyHash5 = composer2.U.hashCode()
        val currentCompositionLocalScope5 = composer2.S()
        val materializeModifier5 = androidx.compose.ui.f.c(composer2, layout)
        composer2.t()
        if (composer2.T) {
            composer2.x(componentizeNodeBlock)
        } else {
            composer2.E()
        }
        NodeUpdater.set(composer2, rowMeasurePolicy3, setModifierHash)
        NodeUpdater.set(composer2, currentCompositionLocalScope5, setBaselineFunction)
        if (composer2.T || composer2.h() != compositeKeyHash5) {
            ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash5, composer2, compositeKeyHash5, baselineSetter)
        }
        NodeUpdater.set(composer2, materializeModifier5, baselineProvider)
        androidx.compose.foundation.layout.j.a(
            MaterialColorPalette.placeholder(
                androidx.compose.foundation.layout.o0.o(
                    layout,
                    170f,
                    16f
                ), null, null, 15
            ), composer2, 0
        )
        composer2.Y(true)
        AppSpacer.space(14f, composer2, 6)
        val rowMeasurePolicy4 = androidx.compose.foundation.layout.l0.a(arrangement2, arrangement, composer2, 48)
        val compositeKeyHash6 = composer2.U.hashCode()
        val currentCompositionLocalScope6 = composer2.S()
        val materializeModifier6 = androidx.compose.ui.f.c(composer2, layout)
        composer2.t()
        if (composer2.T) {
            composer2.x(componentizeNodeBlock)
        } else {
            composer2.E()
        }
        NodeUpdater.set(composer2, rowMeasurePolicy4, setModifierHash)
        NodeUpdater.set(composer2, currentCompositionLocalScope6, setBaselineFunction)
        if (composer2.T || composer2.h() != compositeKeyHash6) {
            ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash6, composer2, compositeKeyHash6, baselineSetter)
        }
        NodeUpdater.set(composer2, materializeModifier6, baselineProvider)
        androidx.compose.foundation.layout.j.a(
            MaterialColorPalette.placeholder(
                androidx.compose.foundation.layout.o0.o(
                    layout,
                    220f,
                    16f
                ), null, null, 15
            ), composer2, 0
        )
        // The first of these two Y(true) calls balances the third row and the second balances the
        // lines container.
        composer2.Y(true)
        composer2.Y(true)
        // The final centered column, again layout with 1.0f and centerHorizontally with flag 48,
        // holds only the rounded placeholder.
        AppSpacer.space(32f, composer2, 6)
        val layer4 = androidx.compose.foundation.layout.o0.d(layout, 1.0f)
        val columnMeasurePolicy2 = androidx.compose.foundation.layout.o.a(
            androidx.compose.foundation.layout.e.d,
            centerHorizontally,
            composer2,
            48
        )
        val compositeKeyHash7 = composer2.U.hashCode()
        val currentCompositionLocalScope7 = composer2.S()
        val materializeModifier7 = androidx.compose.ui.f.c(composer2, layer4)
        composer2.t()
        if (composer2.T) {
            composer2.x(componentizeNodeBlock)
        } else {
            composer2.E()
        }
        NodeUpdater.set(composer2, columnMeasurePolicy2, setModifierHash)
        NodeUpdater.set(composer2, currentCompositionLocalScope7, setBaselineFunction)
        if (composer2.T || composer2.h() != compositeKeyHash7) {
            ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash7, composer2, compositeKeyHash7, baselineSetter)
        }
        NodeUpdater.set(composer2, materializeModifier7, baselineProvider)
        // Unlike the other placeholders, this one passes CornerShapes.rounded(32f) in the second
        // slot and 13 as the last argument, sized 280 by 48.
        androidx.compose.foundation.layout.j.a(
            MaterialColorPalette.placeholder(
                androidx.compose.foundation.layout.o0.o(
                    layout,
                    280f,
                    48f
                ), CornerShapes.rounded(32f), null, 13
            ), composer2, 0
        )
        // These two Y(true) calls balance the final column and then the outer container opened
        // first.
        composer2.Y(true)
        composer2.Y(true)
    }
    // Runs after both branches, including the skipped one; when a0() returns null, nothing is
    // stored.
    val scopeUpdateScheduled = composer2.a0()
    if (scopeUpdateScheduled != null) {
        // d receives a SwitchingFunction2 holding the same i and 24.
        scopeUpdateScheduled.d = SwitchingFunction2(i, 24)
    }
}
