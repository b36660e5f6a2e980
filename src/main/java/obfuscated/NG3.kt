/*
 * Composable lambda that emits one layout node for the given content. The measure policy comes
 * from j.d with Alignment.a.f and false, and the modifier from o0.o applied to the bare Modifier
 * with BoxContentDefaults.minSize and maxSize. The node then receives the policy, composition
 * locals, key hash and modifier in that order, and content runs with changed flags 0.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
internal class CenteredBoxContent(
    private val content: Function2<Composer, Int, Unit>
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, integer: Int) {
        // The body is skipped, calling only composer.y(), when the low two bits of the changed
        // mask equal 2 and composer.u() is true.
        if ((integer and 3) != 2 || !composer.u()) {
            val modifier = androidx.compose.foundation.layout.o0.o(Modifier, BoxContentDefaults.minSize, BoxContentDefaults.maxSize)
            val horizontalAlignment = Alignment.a.f
            val contentLambda = content
            val measurePolicy = androidx.compose.foundation.layout.j.d(horizontalAlignment, false)
            val compositeKeyHash = composer.I()
            val compositionContext = composer.C()
            val materialized = androidx.compose.ui.f.c(composer, modifier)
            val constructor = ComposeNode.Constructor
            if (composer.w() == null) {
                ComposerChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(constructor)
            } else {
                composer.E()
            }
            ComposerUpdater.set(composer, measurePolicy, ComposeNode.SetMeasurePolicy)
            ComposerUpdater.set(composer, compositionContext, ComposeNode.SetResolvedCompositionLocals)
            val block = ComposeNode.SetCompositeKeyHash
            // The key hash is written only when o() is true or the stored h() differs from the
            // current hash.
            if (composer.o() || composer.h() != compositeKeyHash) {
                unnamed.ComposeGroups.wrapInGroup(compositeKeyHash, composer, compositeKeyHash, block)
            }
            ComposerUpdater.set(composer, materialized, ComposeNode.SetModifier)
            val rowScope = androidx.compose.foundation.layout.n.a_4
            HashUtil.invokeComposable(0, composer, contentLambda)
        } else {
            composer.y()
        }
    }
}
