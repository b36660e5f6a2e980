/*
 * Composable free-function form of RefreshIndicatorDefaults.pullRefresh, forwarding state, refresh
 * flag, modifier, colors and threshold unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PullRefreshLambda(
    receiver: RefreshIndicatorDefaults,
    state: ScrollableAnimator,
    isRefreshing: Boolean,
    modifier: Modifier,
    containerColor: Long,
    color: Long,
    threshold: Float,
) = receiver.pullRefresh(state, isRefreshing, modifier, containerColor, color, threshold)
