/*
 * Composable that passes each of its ten arguments, unchanged and in the same order, to
 * GlideModelImage; loading and failure may be null, and requestBuilderTransform maps one Glide
 * RequestBuilder<Drawable> to another.
 */
package obfuscated

import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import com.bumptech.glide.RequestBuilder

@Composable
fun GlideImageContent3(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    alignment: ContentAlignment,
    contentScale: ImageScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    loading: ImageRequestSource?,
    failure: ImageRequestSource?,
    requestBuilderTransform: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable>,
) {
    GlideModelImage(
        model,
        contentDescription,
        modifier,
        alignment,
        contentScale,
        alpha,
        colorFilter,
        loading,
        failure,
        requestBuilderTransform
    )
}
