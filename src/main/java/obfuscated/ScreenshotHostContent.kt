/*
 * Composable that passes its modifier, screenshot state and content unchanged to ScreenshotHost
 * and adds nothing of its own.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ScreenshotHostContent(
    modifier: Modifier,
    screenshotState: ScreenshotState,
    content: @Composable () -> Unit
) {
    ScreenshotHost(modifier = modifier, screenshotState = screenshotState, content = content)
}
