/*
 * Adapts a composable lambda to the item-content signature. If bits 1–2 of changed are empty, it
 * adds 4 when composer.N(item) is true and 2 otherwise. F receives bit 0 and whether (flags and
 * 131) differs from 130; on true, content gets flags and 14, otherwise y() runs. Example: changed
 * 0 with N false gives 2, F gets true, and content gets 2.
 */
package obfuscated

import androidx.compose.runtime.Composer

/**
 * Invokes the wrapped composable lambda for an item unless the composer lets it skip.
 */
internal class ComposableSlotWrapper(
    @JvmField val content: ComposableLambda
) : ItemContentFunction<ItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        item: ItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var effectiveChanged = changed
        if ((effectiveChanged and 6) == 0) {
            effectiveChanged = effectiveChanged or (if (composer.N(item)) 4 else 2)
        }
        if (composer.F(effectiveChanged and 1, (effectiveChanged and 131) != 130)) {
            content.invoke(item, composer, effectiveChanged and 14)
        } else {
            composer.y()
        }
    }
}
