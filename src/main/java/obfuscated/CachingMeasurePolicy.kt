/*
 * Wraps a measure block so that repeated measure calls return the previous result instead of
 * running the block again, as long as the constraints still match and the density is unchanged.
 */
package obfuscated

@GeneratedMarker
private class CachingMeasurePolicy(
    private val measureBlock: UiLambda
) : MeasureHandler {

    private var density: Float = 0f
    private var cachedResult: NodeOwner? = null
    /**
     * These initial constraints are never compared on the first call, because cachedResult starts
     * null and forces measureBlock to run.
     */
    private var constraints: Long = ConstraintsFactory.create(0, 0, 0, 15)

    // Reuses the last result while constraints and density are unchanged.
    override fun measure(scope: MeasureEnvironment, newConstraints: Long): NodeOwner {
        val cached = cachedResult
        return if (cached != null &&
            SizeUtils.matches(constraints, newConstraints) &&
            density == scope.density
        ) {
            cached
        } else {
            constraints = newConstraints
            density = scope.density
            val constraintsValue = SizeUtils(newConstraints)
            val result = measureBlock.invoke(scope, constraintsValue) as NodeOwner
            cachedResult = result
            result
        }
    }
}
