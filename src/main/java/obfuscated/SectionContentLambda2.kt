/*
 * Composes a padded section through Sf4.a with a measure policy, a semantics lambda and content
 * that share remembered state. Each remembered object is created only when composer.h() returns
 * the empty marker Composer.a.b, and is then stored with composer.H. Otherwise the stored value is
 * cast and reused.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
internal class SectionContentLambda2(
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val productTypeState: ProductType,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips to composer.y() only when composer.u() is true and changed and 0xb equals 2.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val spacing = AppDimens.spacing
            val top = spacing.top
            val horizontal = spacing.horizontal
            // Padding is set only at start, top and end, so the bottom keeps the default of zero.
            val modifier = Modifier.padding(start = horizontal, top = top, end = horizontal)
            composer.O(-1003410150)
            composer.O(212064437)
            composer.G()
            val density = composer.Q(Pc1.h_2) as AX1
            val empty = Composer.a.b
            var measureStateValue = composer.h()
            if (measureStateValue === empty) {
                // BR4 is built from the density read through composer.Q(Pc1.h_2) and is created
                // only while the slot is empty.
                measureStateValue = BR4(density)
                composer.H(measureStateValue)
            }
            val measureState = measureStateValue as BR4
            var layoutScopeValue = composer.h()
            if (layoutScopeValue === empty) {
                layoutScopeValue = yi1()
                composer.H(layoutScopeValue)
            }
            val layoutScope = layoutScopeValue as yi1
            var showContentValue = composer.h()
            if (showContentValue === empty) {
                showContentValue = androidx.compose.runtime.C.g(false)
                composer.H(showContentValue)
            }
            val showContentState = showContentValue as qd5
            var runtimeValue = composer.h()
            if (runtimeValue === empty) {
                // runtime wraps the same layoutScope that the content lambda also receives.
                runtimeValue = Mi1(layoutScope)
                composer.H(runtimeValue)
            }
            val runtime = runtimeValue as Mi1
            var showStateValue = composer.h()
            if (showStateValue === empty) {
                showStateValue = androidx.compose.runtime.C.f(Unit, androidx.compose.runtime.C.h())
                composer.H(showStateValue)
            }
            val showState = showStateValue as qd5
            // Boolean or does not short-circuit, so composer.k(257) runs even when
            // composer.n(measureState) is true. Either result, or an empty slot, rebuilds the
            // policy.
            val measureStateChanged = composer.n(measureState) or composer.k(257)
            var measurePolicyValue = composer.h()
            if (measureStateChanged || measurePolicyValue === empty) {
                measurePolicyValue = SectionMeasurePolicy(showState, measureState, runtime, showContentState)
                composer.H(measurePolicyValue)
            }
            val measurePolicy = measurePolicyValue as sR4
            var clickEventValue = composer.h()
            if (clickEventValue === empty) {
                // Created only while its slot is empty, it captures showContentState and runtime,
                // which the measure policy also holds.
                clickEventValue = SectionInvalidation(showContentState, runtime)
                composer.H(clickEventValue)
            }
            val clickEvent = clickEventValue as Function0<*>
            val measureStateChangedAgain = composer.n(measureState)
            var onMeasureValue = composer.h()
            if (measureStateChangedAgain || onMeasureValue === empty) {
                onMeasureValue = SectionSemantics(measureState)
                composer.H(onMeasureValue)
            }
            // The content lambda gets showState, layoutScope and clickEvent, which it shares with
            // the policy, plus the caller's onItemClick and productTypeState.
            Sf4.a(
                km7.b(modifier, false, onMeasureValue as Function1<*, *>),
                H81.c(
                    1200550679,
                    composer,
                    SectionContent(showState, layoutScope, clickEvent, onItemClick, productTypeState),
                ),
                measurePolicy,
                composer,
                48,
                0,
            )
            composer.G()
        }
    }
}
