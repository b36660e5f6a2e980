/*
 * Restart lambda that calls ColorPickerLayout again with the arguments it captured.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class CircleWidgetLambda(
    val modifier: Modifier,
    val circleModifier: Modifier,
    val color: Long,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ColorPickerLayout(
            modifier,
            circleModifier,
            color,
            content,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
