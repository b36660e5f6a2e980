/*
 * Passes 1 to the scope's d call when alwaysShowLabel is set; otherwise it passes the value read
 * from animationProgress at each invocation.
 */
package obfuscated

internal class AlphaLayerLambda(
    private val animationProgress: () -> Float,
    private val alwaysShowLabel: Boolean
) : (androidx.compose.ui.graphics.g) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.g) {
        scope.d(if (alwaysShowLabel) 1F else animationProgress())
    }
}
