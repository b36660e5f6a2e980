/*
 * Shows the card list when it has cards, otherwise the empty view if showEmptyView is set,
 * otherwise nothing.
 */
package obfuscated

import androidx.compose.runtime.Composable

/**
 * 页面主要内容
 */
internal fun connectionDataContent(
    state: ConnectionDataUiState
): @Composable () -> Unit = {
    val cardList = state.cards
    when {
        cardList.isNotEmpty() -> ListContainer(cardList)
        state.showEmptyView -> EmptyView()
        else -> {
            // do nothing
        }
    }
}
