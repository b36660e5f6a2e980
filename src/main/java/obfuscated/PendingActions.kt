/*
 * Hands out AnchorSpec slots in order through slot, keeps one lazily created SlotHolder, and
 * offers a companion helper that appends a LazyNodeElement for an anchor and block to a modifier.
 * reset sets the cursor back to 0, so the next pass gets the stored anchors again in the same
 * order.
 */
package obfuscated

import androidx.compose.ui.Modifier

@ExperimentalApi2
@GeneratedMarker
@DataClassAnnotation
class PendingActions @PublishedMarker constructor() : ActionsBase(0) {
    @JvmField
    var cachedSlotHolder: SlotHolder? = null

    @JvmField
    var index = 0

    @JvmField
    val slots = ArrayList<AnchorSpec>()

    companion object {
        @JvmStatic
        fun create(
            modifier: Modifier,
            anchor: AnchorSpec,
            block: Function1<*, *>
        ): Modifier = modifier.then(LazyNodeElement(anchor, block))
    }

    // Reuses the anchor at the current index or creates and keeps a new one
    fun slot(): AnchorSpec {
        // index is incremented before AnchorSpec is built, so with index 0 and an empty list the
        // new anchor gets 1.
        return slots.getOrNull(index++) ?: AnchorSpec(index)
            .also { slots.add(it) }
    }

    fun slotHolder(): SlotHolder {
        return cachedSlotHolder ?: SlotHolder()
            .also { cachedSlotHolder = it }
    }

    fun reset() {
        unsafeMarker.list.clear()
        index = 0
    }

    @GeneratedMarker
    @ElementMarker
    class LazyNodeElement(
        @JvmField val anchor: AnchorSpec,
        @JvmField val block: Function1<*, *>
    ) : BaseStateHolder(Callbacks.noOpCallback), NodeElement {

        override fun equals(other: Any?): Boolean {
            // Equality depends only on the block being the identical object, not on the anchor,
            // matching hashCode.
            val otherModifier = other as? LazyNodeElement
            return otherModifier?.block === block
        }

        override fun hashCode(): Int = block.hashCode()

        override fun createState(density: Density, value: Any?): Any {
            return StateValue(anchor, block)
        }
    }

    inner class SlotHolder
}
