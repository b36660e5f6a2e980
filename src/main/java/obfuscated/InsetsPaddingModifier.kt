/*
 * Pads its content using a measurer and passes a combined measurer on to descendants under the
 * same local key it reads. onLocalsUpdated reads the ancestor's InsetsLocals.key value, stores a
 * RemainingMeasurer of this modifier and that value in insetsState, and publishes a
 * CombinedMeasurer through paddingState as value. measure queries insetsState for four amounts,
 * shrinks the child's constraints by them and places the child offset by two of them.
 */
package obfuscated

@ClassMarker
@ModifierMarker
class InsetsPaddingModifier(
    val modifier: LayoutMeasurer
) : MeasurePolicy2, LocalConsumer, LocalProvider<LayoutMeasurer> {

    val insetsState = androidx.compose.runtime.C.g(modifier)
    val paddingState = androidx.compose.runtime.C.g(modifier)

    override val key: DeferredValue<*>
        get() = InsetsLocals.key

    override val value: LayoutMeasurer
        get() = paddingState.value

    override fun onLocalsUpdated(scope: LocalReadScope) {
        val current = scope.read(InsetsLocals.key)
        val additionalInsetMeasurer = modifier.also {
            insetsState.value = RemainingMeasurer(it, current)
        }
        paddingState.value = CombinedMeasurer(current, additionalInsetMeasurer)
    }

    override fun measure(
        scope: androidx.compose.ui.layout.M,
        measurable: ChildMeasurable,
        constraints: Long
    ): LayoutResult {

        // Horizontal padding is the measure result plus the layout result, and vertical padding is
        // the sum of the two intrinsic-width results. For example, 10 and 6 give 16, so a child
        // 100 wide yields a width of 116 before it is clamped to the constraints.
        val additionalPaddingBeforeWidth = insetsState.value.measure(
            scope,
            scope.layoutDirection
        )
        val maxAdditionalPaddingBeforeWidth = insetsState.value.minIntrinsicWidth(scope)

        val additionalPaddingAfterWidth = insetsState.value.layout(
            scope,
            scope.layoutDirection
        )
        val maxAdditionalPaddingAfterWidth = insetsState.value.maxIntrinsicWidth(scope)

        val additionalPaddingHorizontal = additionalPaddingAfterWidth + additionalPaddingBeforeWidth
        val additionalPaddingVertical = maxAdditionalPaddingAfterWidth + maxAdditionalPaddingBeforeWidth

        val innerContentPlaceable = measurable.measure(
            ConstraintMath.offset(
                -additionalPaddingHorizontal,
                -additionalPaddingVertical,
                constraints
            )
        )

        // The child is offset by the measure result horizontally and the minIntrinsicWidth result
        // vertically.
        return androidx.compose.ui.layout.M.q1(
            scope,
            ConstraintMath.constrainWidth(innerContentPlaceable.a_4 + additionalPaddingHorizontal, constraints),
            ConstraintMath.constrainHeight(innerContentPlaceable.b + additionalPaddingVertical, constraints),
            PlacementBlock(
                innerContentPlaceable,
                additionalPaddingBeforeWidth,
                maxAdditionalPaddingBeforeWidth,
                1
            )
        )
    }

    /**
     * Equality and hash depend only on modifier, not on either state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingModifier) return false
        return other.modifier == modifier
    }

    override fun hashCode(): Int = modifier.hashCode()

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
