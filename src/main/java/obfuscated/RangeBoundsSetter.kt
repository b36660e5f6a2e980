/*
 * Puts min and max into the scope's bindings, each wrapped in a ParametersList and paired with the
 * label min or max.
 */
package obfuscated

class RangeBoundsSetter(
    private val min: Float,
    private val max: Float,
) : Function1<LayoutScope, Unit> {
    override fun invoke(scope: LayoutScope) {
        val bounds = ParametersList(min)
        scope.bindings.put(bounds, "min")

        val bounds2 = ParametersList(max)
        scope.bindings.put(bounds2, "max")
    }
}
