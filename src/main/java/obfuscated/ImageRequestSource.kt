package obfuscated

import androidx.compose.runtime.Composable
import com.bumptech.glide.RequestBuilder
import de.talvovio.meincongstar.R

/**
 * Each variant leads to exactly one resolver call, and the when covers every subclass.
 * DrawableResourceSource defaults to a fixed header drawable.
 */
@SourceMarker
@ModelMarker
sealed class ImageRequestSource {

    /**
     * Holds composable [model] content; resolved like [EmptySource].
     */
    data class ModelSource(
        val model: @Composable () -> Unit
    ) : ImageRequestSource()

    /**
     * Resolved through the model resolver with a null model.
     */
    data object EmptySource : ImageRequestSource()

    /**
     * Loads a drawable resource which [drawableRes] contains.
     */
    data class DrawableResourceSource(
        val drawableRes: Int = R.drawable.multi_sim_booking_header
    ) : ImageRequestSource()

    /**
     * Resolves this source through the matching resolver.
     */
    fun resolve(
        drawableResolver: (resource: Int) -> RequestBuilder<*>,
        modelResolver: (model: Any?) -> RequestBuilder<*>
    ) = when (this) {
        is ModelSource -> modelResolver(null)
        is DrawableResourceSource -> drawableResolver(drawableRes)
        is EmptySource -> modelResolver(null)
    }
}
