package obfuscated

/** Scrolls the pager to [currentPageUiState] when it is set and lies within [messageBoardMessages]. */
internal suspend fun MessageBoardPagerContinuation(currentPageUiState: Int?, messageBoardMessages: List<MessageBoardMessage>, pagerState: LayoutState){
    if (currentPageUiState == null) return

    // An index at or past the message count is skipped, not clamped.
    if (currentPageUiState < messageBoardMessages.count()) {
        pagerState.scrollToPage(currentPageUiState)
    }
}
