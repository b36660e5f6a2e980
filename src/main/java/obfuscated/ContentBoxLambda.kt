/*
 * Function object whose composable invoke shows the held content inside a single Box.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Wraps [content] in a box sized from [ButtonDefaults3] with top-start alignment.
 */
@GeneratedMarker
internal class ContentBoxLambda(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // size takes width then height, so iconSize sets the width and containerSize sets the
        // height.
        Box(
            modifier = Modifier.size(
                ButtonDefaults3.iconSize,
                ButtonDefaults3.containerSize
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
