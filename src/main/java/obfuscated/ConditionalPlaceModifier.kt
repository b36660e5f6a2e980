/*
 * Always measures the child. When enabledOrNot is false, it reports a zero size and passes
 * ConditionalPlaceModifierEmpty.INSTANCE as the placement block instead of placing the child.
 * Equality and hashing use only that flag, so two instances with the same flag compare equal.
 */
package obfuscated

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * @param enabledOrNot controls whether or not the contents of [placeable] will be placed.
 */
private class ConditionalPlaceModifier(
    inspectorInfo: (InspectorInfo.() -> Unit),
    private val enabledOrNot: Boolean
) : BaseStateHolder(inspectorInfo), MeasurePolicy2 {
    override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return if (!enabledOrNot) {
            scope.layout(0, 0, ConditionalPlaceModifierEmpty.INSTANCE)
        } else {
            scope.layout(placeable.width, placeable.height, PlaceLambda(placeable))
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any other type, including null, is unequal.
        val otherModifier = other as? ConditionalPlaceModifier ?: return false
        return enabledOrNot == otherModifier.enabledOrNot
    }

    override fun hashCode(): Int = enabledOrNot.hashCode()
}
