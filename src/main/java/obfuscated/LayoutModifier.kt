/*
 * A modifier node that is both a measuring node and a modifier-local consumer. When locals are
 * applied, it reads a ContentMeasurer from the LayoutMeasurerKey local. It has no fields, so
 * equals treats any two LayoutModifier instances as equal.
 */
package obfuscated

import androidx.compose.ui.layout.M

@ReservedAnnotation
@InternalComposeUiApi
internal class LayoutModifier protected constructor() : BaseStateHolder(null),
    MeasuringNode,
    ModifierLocalConsumer {

    override fun applyModifierLocals(scope: ModifierLocalReadScope) {
        val measurer = scope.read(ModifierLocalKeys.LayoutMeasurerKey) as ContentMeasurer
        throw NullPointerException()
    }

    override fun measure(
        measureScope: M,
        measurable: Measurable,
        constraints: Long,
    ): MeasureResult {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LayoutModifier) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
