/*
 * Renders a platform Drawable or Icon at a fixed icon size by drawing onto the native Android
 * canvas behind a Compose Box. drawIcon loads the Icon's drawable once per icon and context, then
 * passes it to drawDrawable.
 */
package obfuscated

import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext

@SingletonAnnotation
@AnnotationD
object IconPainter {
    /**
     * Draws into a box of Dimens.iconSize using the drawable's own current bounds,
     * or the box size when those bounds are empty.
     */
    @Composable
    fun drawDrawable(drawable: Drawable) {
        Box(
            modifier = Modifier
                .size(Dimens.iconSize)
                .drawBehind {
                    if (drawable.bounds.isEmpty) {
                        // Bounds set here persist on the drawable, so later size changes of the
                        // box do not rescale it.
                        drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    }
                    drawable.draw(drawContext.canvas.nativeCanvas)
                },
        )
    }

    @Composable
    fun drawIcon(icon: Icon) {
        val context = LocalContext.current
        val drawable = remember(icon, context) { icon.loadDrawable(context) }

        // A null load draws nothing.
        if (drawable == null) return

        drawDrawable(drawable)
    }
}
