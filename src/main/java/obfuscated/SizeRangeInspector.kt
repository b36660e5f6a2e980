package obfuscated

/**
 * Writes min and max as Dp into the scope's constraint under the keys "min" and "max"; both stay 0
 * unless set before invoke.
 */
class SizeRangeInspector protected constructor() : Function1<LayoutScope, Unit> {
    @JvmField
    var max: Float = 0f

    @JvmField
    var min: Float = 0f

    override fun invoke(scope: LayoutScope) {
        val constraint: Constraint = scope.constraint
        constraint.put(Dp(min), "min")
        constraint.put(Dp(max), "max")
    }
}
