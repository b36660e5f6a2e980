/*
 * Holds the arguments of one DrawShadowedBox call, so Compose can run that call again with the
 * same size, offsets and color.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ThumbnailContentLambda(
    private val modifier: Modifier,
    private val thumbnailSize: Float,
    private val offset: Long,
    private val thumbnailCenter: Long,
    private val color: Long,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the stored changedFlags is set before the call; the changed argument
        // passed to invoke is not used.
        ShadowedBox.DrawShadowedBox(
            modifier,
            thumbnailSize,
            offset,
            thumbnailCenter,
            color,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
