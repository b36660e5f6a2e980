/*
 * Replays AddressComposables.AddressField with the captured index, prefix, flag and content. The
 * incoming p1 is ignored, and changed goes through ChangedFlags.update with bit 0 set.
 */
package obfuscated

import androidx.compose.runtime.Composer

/**
 * Runs [AddressComposables.AddressField] again with the captured arguments.
 */
internal class SlotContentInvoker(
    private val index: Int,
    private val slotPrefix: String?,
    private val showSlot: Boolean,
    private val function: Function2<Composer, Int, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int): Unit {
        AddressComposables.AddressField(index, slotPrefix, showSlot, function, composer, ChangedFlags.update(changed or 1))
    }
}
