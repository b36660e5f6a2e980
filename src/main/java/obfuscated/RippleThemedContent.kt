/*
 * Composes the content block with a fresh ContentPadding and a ripple from RippleFactory provided
 * as composition locals.
 */
package obfuscated

import androidx.compose.foundation.K
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import de.talvovio.meincongstar.core.ui.AppTheme

internal class RippleThemedContent(
    private val content: ContentBlock
) {

    @Composable
    fun invoke() {

        CompositionLocalProvider(
            AppTheme.localContentPadding provides ContentPadding(),
            K.a provides RippleFactory.create(0F, 3, ColorValue.indicationColor, false)
        ) {
            // The content composes inside the provider, so it sees both provided values.
            content()
        }
    }
}
