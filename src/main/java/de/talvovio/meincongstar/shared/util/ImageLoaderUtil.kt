/*
 * Downloads an image with Glide and returns it as a Drawable, blocking an IO-dispatcher thread
 * until the request completes; the Application context comes from the Injector, so callers need no
 * Context.
 */
package de.talvovio.meincongstar.shared.util

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import de.talvovio.injection.Injector
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import timber.log.Timber

object ImageLoaderUtil {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun loadImageFromUrl(url: String, width: Int?, height: Int?): Drawable {
        val application = Injector.get().get<Application>()
        // Glide's get() blocks, so the work runs off the caller's thread; any failure thrown by
        // get() reaches the caller.
        return withContext(AppDispatchers.io) {
            Timber.d("Trying to download image from $url")
            val drawable = if (width != null && height != null) {
                Glide.with(application).load(url)
                    .submit(width, height).get()
            } else {
                val drawable = Glide.with(application).load(url).submit().get()
                // Scale to the requested size when only one dimension is given
                if (width != null || height != null) {
                    BitmapDrawable(
                        application.resources,
                        drawable.toBitmap(
                            width ?: drawable.intrinsicWidth,
                            height ?: drawable.intrinsicHeight
                        )
                    )
                } else {
                    drawable
                }
            }
            Timber.d("Successfully downloaded image from $url")
            drawable
        }
    }
}
