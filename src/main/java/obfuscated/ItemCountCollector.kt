/*
 * Passes each pager state's item count and current index to the banner's indicator, doing nothing
 * while there is no indicator.
 */
package obfuscated

internal class ItemCountCollector<T>(val banner: AnnouncementBanner) : ValueSink<PagerModel.State> {
    override suspend fun emit(value: PagerModel.State) {
        val indicator = banner.indicator
        if (indicator != null) {
            indicator.update(value.items.size, value.currentIndex)
        }
    }
}
