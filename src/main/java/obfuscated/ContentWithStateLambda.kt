/*
 * Provides the color in stateDelegate as LocalTint to the padded content built from contentPadding
 * and callbacks, so that content reads it from the composition local.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

private class ContentWithStateLambda(
    val stateDelegate: ComposeState<ColorValue>,
    val contentPadding: ContentPaddingValues,
    val callbacks: ComposeLayout,
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(
            ContentColorLocals.LocalTint.provides(stateDelegate.value),
            content = PaddedContentLambda(contentPadding, callbacks),
        )
    }
}
