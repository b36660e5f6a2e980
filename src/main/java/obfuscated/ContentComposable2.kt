/*
 * Acts as a composable lambda that calls ContentItemRenderer.render with the captured content,
 * radius, shape, modifier and color scheme. It does so only when composer.F accepts the change
 * flags; otherwise it calls composer.y() and renders nothing.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

internal class ContentComposable2(
    val contentState: MutableStateHolder,
    val radiusState: qd5<Any>,
    val shapeState: ContentState,
    val modifier: Modifier,
    val colorScheme: G81,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // The second argument is false only when the low two bits of changed equal 2. For changed
        // = 2 it is false, while for changed = 0, 1 or 3 it is true.
        if (composer.F((changed and 1), ((changed and 3) != 2))) {
            ContentItemRenderer.render(
                    contentState,
                    this.radiusState,
                    this.shapeState,
                    this.modifier,
                    this.colorScheme,
                    composer,
                    48
            )
            return
        }
        composer.y()
    }
}
