/*
 * Two-argument callback that draws a Plain-style caret by passing the content scope and state,
 * along with its stored density, configuration, container color and caret size, to
 * CaretDrawing.draw.
 */
package obfuscated

import android.content.res.Configuration
import kotlin.jvm.internal.Lambda

internal class ContainerContentLambda(
    private val density: ScreenDensity,
    private val configuration: Configuration,
    private val containerColor: Long,
    private val caretSize: Long,
) : Lambda<CaretDrawResult>(2), Function2<ContentScope, ContentState, CaretDrawResult> {
    override fun invoke(contentScope: ContentScope, contentState: ContentState): CaretDrawResult =
        CaretDrawing.draw(contentScope, CaretStyle.Plain, density, configuration, containerColor, caretSize, contentState)
}
