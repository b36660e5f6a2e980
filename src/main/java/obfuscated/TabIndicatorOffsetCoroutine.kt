/*
 * Suspending block that animates offsetAnim to indicatorOffset taken as Dp, using
 * TabIndicatorSpecs.offsetSpec; it never uses its scope.
 */
package obfuscated

internal class TabIndicatorOffsetCoroutine(
    private val offsetAnim: Animatable<Dp, AnimationVector1D>,
    private val indicatorOffset: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offsetAnim.animateTo(Dp(indicatorOffset), TabIndicatorSpecs.offsetSpec)
    }
}
