/*
 * Reads the screen height and width in pixels once, from a lazily created DisplayMetrics, when the
 * object is first initialized.
 */
package obfuscated

import android.util.DisplayMetrics

@AnnotationD internal object ScreenMetrics {
    private val displayMetrics = LazyFactory.createLazy(LazyValueFactory(2))
    val screenHeightPx = (displayMetrics.getValue() as DisplayMetrics).heightPixels
    val screenWidthPx = (displayMetrics.getValue() as DisplayMetrics).widthPixels
}
