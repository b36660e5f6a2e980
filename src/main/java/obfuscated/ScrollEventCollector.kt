/*
 * Handles each page change event by dispatching PageSelected with its position to the pager model.
 * Unless the scroll is flagged internal, it then sends a page-swipe tracking event built from the
 * model's state. Because that state is read after the dispatch, the dispatch has to come first.
 */
package obfuscated

internal class ScrollEventCollector<T>(val controller: PagerController) : ValueSink<PageChangeEvent> {
    override suspend fun emit(value: PageChangeEvent) {
        val position = value.position
        val pagerController = controller
        pagerController.pagerModel.dispatch(PageSelected(position))

        if (!value.isInternalScroll) {
            val state = pagerController.pagerModel.state.value as PagerModel.State
            val screen = state.screen()
            val pages = pagerController.pages
            val previousIndex = state.previousIndex
            // The page names are looked up by index in pages, so an index outside that list
            // throws.
            val previousName = (pages[previousIndex] as PagerController.Page).name
            val currentIndex = state.currentIndex
            val currentName = (pages[currentIndex] as PagerController.Page).name
            val swipe = TrackingEvent.PageSwipe(screen, previousIndex, previousName, currentIndex, currentName)
            val context = TrackingContexts.create(pagerController.trackingSource, null, screen, null, 5)
            pagerController.analytics.tracker.track(swipe, context)
        }
    }
}
