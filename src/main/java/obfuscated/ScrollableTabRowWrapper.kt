/*
 * Composable that fills in defaults and forwards to ScrollableTabRowLayout. The default indicator
 * is ScrollableTabRowDefaults.Indicator for selectedTabIndex, and the default divider is empty.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * scrollState is the third parameter here but the sixth argument below; that order must keep
 * matching ScrollableTabRowLayout's parameters.
 */
@Composable
fun ScrollableTabRowWrapper(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    scrollState: ContentState = rememberContentState(),
    containerColor: Color = ScrollableTabRowDefaults.containerColor,
    contentColor: Color = ScrollableTabRowDefaults.contentColor,
    edgePadding: Float = ScrollableTabRowDefaults.edgePadding,
    indicator: @Composable ((TabPositions) -> Unit) = { tabPositions ->
        ScrollableTabRowDefaults.Indicator(tabPositions, selectedTabIndex)
    },
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit
) = ScrollableTabRowLayout(
    selectedTabIndex,
    modifier,
    containerColor,
    contentColor,
    edgePadding,
    scrollState,
    indicator,
    divider,
    tabs
)
