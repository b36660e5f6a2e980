/*
 * Composable function object that ignores its scope item and change flags and always returns a
 * default spring spec for animating Color values.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object DefaultAnimatedColorProvider :
    Function3<SubcomposeScopeItem<Any?>, Composer, Int, MotionSpec<Color>> {
    @Composable
    override fun invoke(
        item: SubcomposeScopeItem<Any?>,
        composer: Composer,
        changed: Int
    ): MotionSpec<Color> {
        return spring()
    }
}
