/*
 * On API 30 and later, sets an Outline's shape from a DrawPath, accepting only PathWrapper, which
 * exposes an android.graphics.Path.
 */
package obfuscated

import android.graphics.Outline
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(30)
object OutlinePathHelper {
    @DoNotInline
    fun applyPath(outline: Outline, path: DrawPath) {
        // Any other DrawPath type throws UnsupportedOperationException.
        if (path !is PathWrapper) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        outline.setPath(path.androidPath)
    }
}
