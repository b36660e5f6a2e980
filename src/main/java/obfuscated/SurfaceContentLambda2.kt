/*
 * Composable content lambda that draws a surface in the container color, using the stored shape
 * and elevations.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class SurfaceContentLambda2(
    private val animatedShape: AnimatedShape,
    private val colors: ColorScheme,
    private val tonalElevation: Float,
    private val shadowElevation: Float,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping, and in that case control jumps to the group end.
        if ((changed and 3) != 2 || !composer.skipping) {
            val color = colors.containerColor
            SurfaceKt.surface(
                null,
                animatedShape,
                color,
                ColorsKt.contentColorFor(color, composer),
                tonalElevation,
                shadowElevation,
                null,
                SurfaceDefaults.content,
                composer,
                12582912,
                65,
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
