package obfuscated

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/** A surface in the app theme's background colour. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    Surface(color = AppTheme.colors.background, content = content)
}
