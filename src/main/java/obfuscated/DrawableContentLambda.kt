package obfuscated

import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable

private class DrawableContentLambda(
    val drawable: Drawable,
) {
    @Composable
    operator fun invoke(color: ColorValue) {
        IconPainter.Draw(drawable)
    }
}
