/*
 * Composable body that emits a box layout node with a centered measure policy. Inside the box it
 * shows either a circular progress indicator or a bubble, chosen by the Boolean argument. Both
 * children use the given color and the same square size. The node's measure policy, composition
 * locals, composite key hash and modifier are all set before the child is composed, and the child
 * comes before the node is closed.
 */
package obfuscated

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function3

import unnamed.CompositeKeyHashUpdater

@GeneratedMarker
internal class ProgressIndicatorContent(
    private val color: Long,
    private val label: AnimatedProgressState
) : Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Composer, p3: Int) {
        // When bits 0xe of p3 are clear, the flag for p1 is filled in from the composer check, as
        // 4 or 2; otherwise p3 is kept. For example, p3 = 0 with the check true gives 4.
        val changed = if ((p3 and 0xe) == 0) p3 or (if (p2.e(p1)) 4 else 2) else p3
        // nothing to redraw while the composer is skipping unchanged input
        if ((changed and 0x5b) == 18 && p2.u()) {
            p2.y()
        } else {
            val modifier = Modifier
            val fillElement: FillElement = androidx.compose.foundation.layout.o0.c
            modifier.W(fillElement)
            val measurePolicy = androidx.compose.foundation.layout.j.d(BoxAlignment.center, false)
            val compositeKeyHash = p2.z().hashCode()
            val localMap = p2.C()
            val materializedModifier = androidx.compose.ui.f.c(p2, fillElement)
            val nodeFactory = UiNode.nodeFactory
            // A null result here is reported through invalidApplier, and a NullPointerException is
            // thrown if that call returns.
            if (p2.w() == null) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            // layout node that holds either the indicator or the bubble
            p2.t()
            if (p2.o()) {
                p2.x(nodeFactory)
            } else {
                p2.E()
            }
            NodeUpdater.set(p2, measurePolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(p2, localMap, UiNode.setCompositionLocalMap)
            val setCompositeKeyHash = UiNode.setCompositeKeyHash
            // The key hash is applied only when the first condition holds or the stored hash
            // differs from the current one, so an unchanged hash is not written again.
            if (p2.o() || p2.h() != compositeKeyHash) {
                CompositeKeyHashUpdater.apply(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(p2, materializedModifier, UiNode.setModifier)
            val strokeWidth = BubbleComponents.strokeWidth
            // The square's side is twice the inner radius plus the stroke width, so an inner
            // radius of 10 with a stroke of 2 gives 24.
            val size = (BubbleComponents.innerRadius + strokeWidth) * 2
            // True draws a circular progress indicator with the stroke width and color. False
            // draws the bubble for the label state. Both are sized to the same square.
            if (p1) {
                p2.O(1687964546)
                ProgressIndicators.circular(
                    strokeWidth, 0, 390, 24, color, 0L, p2,
                    androidx.compose.foundation.layout.o0.n(modifier, size)
                )
                p2.G()
            } else {
                p2.O(1688212267)
                val indicatorModifier = androidx.compose.foundation.layout.o0.n(modifier, size)
                BubbleComponents.bubble(label, color, indicatorModifier, p2, 392)
                p2.G()
            }
            p2.M()
        }
    }
}
