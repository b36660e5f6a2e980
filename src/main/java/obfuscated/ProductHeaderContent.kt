/*
 * Builds composable content that can be passed around and shown later. It wraps an InfoSurface in
 * a padded column that scrolls vertically. That way, long messages stay reachable on small
 * screens.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The four arguments are captured by the returned lambda and forwarded unchanged to
 * InfoSurfaceBody each time it composes.
 */
internal fun scrollableCardContent(
    title: String,
    message: String,
    action: CardAction,
    mode: Int,
): @Composable () -> Unit = {
    Column(
        modifier =
            Modifier.padding(AppTheme.spacing.large)
                .verticalScroll(rememberScrollState(), true),
    ) {
        InfoSurface(modifier = Modifier.fillMaxWidth()) {
            InfoSurfaceBody(title, message, action, mode)
        }
    }
}
