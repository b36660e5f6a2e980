/*
 * Passes the pager state's changes to an ItemCountCollector, and returns early when either is
 * null.
 */
package obfuscated

suspend fun AnnouncementBanner.onViewAttached() {
    val state = pagerSource.state ?: return
    val changes = state.changes ?: return
    changes.collect(ItemCountCollector(this))
    throw CancelledException3()
}
