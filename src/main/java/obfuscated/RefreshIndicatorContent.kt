/*
 * Composable extension on ModifierProvider2 that renders the default refresh indicator for the
 * given state and refreshing flag, sized and placed by a modifier from applyTo.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ModifierProvider2.RefreshIndicatorContent(
    state: ScrollableAnimator,
    isRefreshing: Boolean
) {
    RefreshIndicatorDefaults.RefreshIndicator(
        state = state,
        isRefreshing = isRefreshing,
        modifier = Modifier.applyTo(Ci.a.c)
    )
}
