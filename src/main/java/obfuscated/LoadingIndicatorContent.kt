/*
 * Shows a centered, full-width loading area: the indicator when visible is true, otherwise a
 * skeleton. Both use the same box size, so switching between them keeps the layout stable.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
public fun LoadingIndicatorContent(visible: Boolean) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The box side is twice the sum of spacing and indicator size; for example, spacing 8 and
        // size 24 give a side of 64.
        val indicatorSize =
            (LoadingSpec.spacing + LoadingSpec.size).times(2)
        if (visible) {
            LoadingIndicator(
                size = LoadingSpec.size,
                modifier = Modifier.size(indicatorSize)
            )
        } else {
            LoadingSkeleton(
                modifier = Modifier.size(indicatorSize)
            )
        }
    }
}
