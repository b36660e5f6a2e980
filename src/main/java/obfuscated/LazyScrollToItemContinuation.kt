package obfuscated

/**
 * Scroll step that snaps the list to the given item and offset.
 */
internal suspend fun LazyListState.scrollToItem(index: Int, scrollOffset: Int) {
    // Index and offset are passed on to l unchanged.
    this.l(index, scrollOffset)
}
