/*
 * Emits one layout node holding the prefix decoration, with a CenterStart measure policy and a
 * modifier built from an AlphaLayerBlock over prefixSuffixAlpha. The node's measure policy,
 * locals, key hash and modifier are all set before the decoration runs.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import unnamed.CompositeKeyHashUpdater

/** Emits the prefix inside a box node whose graphics layer follows [prefixSuffixAlpha]. */
internal class TextFieldPrefixSuffixContent(
    public final val prefixSuffixAlpha: ValueState<Float>,
    public final val prefixColor: Long,
    public final val bodyLarge: TextAppearance,
    public final val prefix: Function2<Composer, Int, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed 2 (low bits 10) and u() true, nothing is emitted and only y() runs; changed
        // 0 or 3 always goes on to emit.
        if ((changed and 0x3) == 0x2 && composer.u()) {
            composer.y()
        } else {
            val alphaChanged = composer.N(prefixSuffixAlpha)
            var layerBlock = composer.h()
            // A new AlphaLayerBlock is built and passed to H() only when N(prefixSuffixAlpha) is
            // true or h() returned Composer.a.b; otherwise the value from h() is used as is.
            if (alphaChanged || layerBlock === Composer.a.b) {
                layerBlock = AlphaLayerBlock(prefixSuffixAlpha)
                composer.H(layerBlock)
            }
            val modifier = androidx.compose.ui.graphics.f.a(Modifier.T2, layerBlock as Function1<*, *>)
            val measurePolicy = androidx.compose.foundation.layout.j.d(LayoutAlignment.Companion.CenterStart, false)
            val compositeKeyHash = composer.I()
            val localMap = composer.C()
            val materialized = androidx.compose.ui.f.c(composer, modifier)
            val factory = UiNode.Companion.Constructor
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.t()
            // The result of o() decides whether x(factory) or E() runs before the node's
            // properties are set.
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The key hash update is skipped when o() is false and h() already equals
            // compositeKeyHash.
            if (composer.o() || composer.h() != compositeKeyHash) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.Companion.SetModifier)
            TextFieldDecoration.decorate(prefixColor, bodyLarge, prefix, composer, 0)
            composer.M()
        }
    }
}
