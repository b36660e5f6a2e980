/*
 * Invoking stores min, then max, into the scope's properties, each wrapped in Dimens beside its
 * name.
 */
package obfuscated

@GeneratedMarker
class MinMaxConstraintLambda(
    private val min: Float,
    private val max: Float
) : Function1<LayoutScope, Unit> {
    override fun invoke(scope: LayoutScope) {
        scope.properties.put(Dimens(min), "min")
        scope.properties.put(Dimens(max), "max")
    }
}
