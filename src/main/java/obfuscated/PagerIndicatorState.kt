package obfuscated

/** The pager indicator's pages and the page that is current. */
data class PagerIndicatorState(val pageCount: Int, val currentPage: Int)
