/*
 * Composes a tab row as one layout node. The node has three children: the tabs, the divider and an
 * indicator that reads a shared tab positions object. A TabPositionsState, a TabRowMeasurePolicy
 * built over it and an adapter for that policy are each built only when composer.h() returns the
 * Composer.a.b value. Each is then passed to composer.H(). The same positions object is captured
 * by both the indicator and the measure policy. Node setup runs in a fixed order: measure policy,
 * composition locals, compound key hash, modifier, and then the combined children.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

@ClassMarker
internal class TabRowContent3(
    internal val indicator: Function3<TabIndicatorScope, Composer, Int, UnitResult>,
    internal val tabs: TwoArgFunction<Composer, Int, UnitResult>,
    internal val divider: TwoArgFunction<Composer, Int, UnitResult>,
) : LambdaBase<UnitResult>(2),
    TwoArgFunction<Composer, Int, UnitResult> {
    override fun invoke(composer: Composer, changed: Int): UnitResult {
        // The mask here is 0x3, not the 0xb used in TabDetailsContent. When the result equals 2
        // and composer.u() is true, nothing below runs.
        if ((changed and 0x3) == 0x2 && composer.u()) {
            composer.y()
        } else {
            var remembered = composer.h()
            val empty = Composer.a.b
            if (remembered === empty) {
                remembered = TabPositionsState()
                composer.H(remembered)
            }
            val tabPositions = remembered as TabPositionsState

            val modifier = androidx.compose.foundation.layout.o0.d(Modifier, 1f)

            // The children are listed as tabs, divider, indicator, and VirtualLayouts.combine
            // receives them in exactly that sequence.
            val mappings = ListHelpers.of(
                arrayOf<TwoArgFunction<Composer, Int, UnitResult>>(
                    this.tabs,
                    this.divider,
                    ComposableLambdas.remembered(1236693605, composer, IndicatorContent(indicator, tabPositions))
                )
            )

            // The three composer.h() blocks run in a fixed sequence. Each cast assumes the value
            // returned at that point is the one its own block stored, so keep their order and make
            // none of them conditional.
            var policyHolder = composer.h()
            if (policyHolder === empty) {
                policyHolder = TabRowMeasurePolicy(tabPositions)
                composer.H(policyHolder)
            }
            val multiPolicy = policyHolder as MultiMeasurePolicy

            val content = VirtualLayouts.combine(mappings)

            var measurerHolder = composer.h()
            if (measurerHolder === empty) {
                measurerHolder = MultiMeasurePolicyAdapter(multiPolicy)
                composer.H(measurerHolder)
            }
            val measurer = measurerHolder as MeasurePolicyType

            // Here the key hash comes from composer.I(), not from hashing composer.z() as in
            // TabDetailsContent.
            val compoundKeyHash = composer.I()
            val localMap = composer.C()
            val modifier1 = androidx.compose.ui.f.c(composer, modifier)

            val nodeFactory = UiNodeOps.nodeConstructor

            // A null from composer.w() reports invalidApplier and throws NullPointerException
            // before the node is set up.
            if (composer.w() == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(nodeFactory)
            } else {
                composer.E()
            }

            NodeUpdater.set(composer, measurer, UiNodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeOps.setCompositionLocals)

            val setKeyHash = UiNodeOps.setCompositeKeyHash

            // The key hash is rewritten when composer.o() is true or when the stored value differs
            // from the hash read above.
            if (composer.o() || composer.h() != compoundKeyHash) {
                unnamed.CompositeKeys.update(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }

            NodeUpdater.set(composer, modifier1, UiNodeOps.setModifier)
            // The combined children are emitted with changed flags 0x0, only after every node
            // property has been set.
            content.invoke(composer, 0x0)
            composer.M()
        }
        return UnitResult.INSTANCE
    }
}
