package obfuscated

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Replaces the bitmap of [bitmapDrawable] with the [loaded] drawable rendered as a bitmap.
 */
private class BitmapDrawableLoaderJob(
    private val bitmapDrawable: BitmapDrawable,
    private val loaded: Drawable
) {
    fun await() {
        // Draws loaded into a new bitmap and replaces the drawable's current bitmap.
        bitmapDrawable.bitmap = loaded.toBitmap()
    }
}
