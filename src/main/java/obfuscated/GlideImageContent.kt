/*
 * Captures every argument of a sized Glide image call and replays them when it is invoked as a
 * composable lambda, passing the caller's Composer through. The Int given at invocation is
 * ignored; the captured changed flags are used instead, with their lowest bit forced on. For
 * example, changed = 4 becomes 5, and changed = 5 stays 5. The placeholder and failure lambdas are
 * passed on as they are, so either may be null.
 */
package obfuscated

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder

internal class GlideImageContent(
    private val requestBuilder: RequestBuilder<Drawable>,
    private val size: GlideImageSize,
    private val modifier: Modifier,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val placeholder: ((Composer, Int) -> Unit)?,
    private val failure: ((Composer, Int) -> Unit)?,
    private val changed: Int
) : (Composer, Int) -> Unit by { composer: Composer, _: Int ->
    GlideImages.sizedImage(
        requestBuilder,
        size,
        modifier,
        contentDescription,
        alignment,
        contentScale,
        alpha,
        colorFilter,
        placeholder,
        failure,
        composer,
        changed or 1
    )
}
