/*
 * Composable lambda that emits one layout node around the given content. It pads the modifier with
 * the window insets, passes it through o0.b and decorate, and picks a measure policy from the
 * arrangement code. It then writes the policy, composition locals, key hash and modifier onto the
 * node, in that order, before running content with changed flags 0.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
internal class ArrangedItemsContent(
    private val modifier: Modifier,
    private val windowInsets: LayoutMeasurer,
    private val arrangement: Int,
    private val content: Function2<Composer, Int, Unit>
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, integer: Int) {
        // The body runs unless the low two bits of the changed mask equal 2 and composer.u()
        // returns true; in that case only composer.y() is called.
        if ((integer and 3) != 2 || !composer.u()) {
            val arrangedModifier = ItemsModifiers.decorate(
                androidx.compose.foundation.layout.o0.b(
                    WindowInsetsModifiers.padding(modifier, windowInsets),
                    0.0f,
                    ItemsLayoutDefaults.minSize,
                    1
                )
            )
            // Arrangement 0 gives LinearItemsMeasurePolicy and ItemsArrangement.WRAP gives
            // WrappingRowMeasurePolicy; any other value throws before any node work starts.
            val measurePolicy = when (arrangement) {
                0 -> LinearItemsMeasurePolicy()
                ItemsArrangement.WRAP -> WrappingRowMeasurePolicy()
                else -> throw IllegalArgumentException("Invalid ItemsArrangement value.")
            }
            val contentLambda = content
            val compositeKeyHash = composer.I()
            val compositionContext = composer.C()
            val materialized = androidx.compose.ui.f.c(composer, arrangedModifier)
            val constructor = ComposeNode.Constructor
            // A null from composer.w() ends the call here: invalidApplier runs and a
            // NullPointerException is thrown.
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
            if (composer.o() || composer.h() != compositeKeyHash) {
                unnamed.ComposeGroups.wrapInGroup(compositeKeyHash, composer, compositeKeyHash, block)
            }
            ComposerUpdater.set(composer, materialized, ComposeNode.SetModifier)
            HashUtil.invokeComposable(0, composer, contentLambda)
        } else {
            composer.y()
        }
    }
}
