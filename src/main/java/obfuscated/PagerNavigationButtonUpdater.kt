/*
 * Sink that, for each pager state, enables the button view when either navigation behavior
 * applies: next needs hasNext, and previous needs a pageIndex above zero.
 */
package obfuscated

class PagerNavigationButtonUpdater<T>(
    private val pagerController: ComponentView
) : ValueSink<LayoutState.Pager> {
    override suspend fun emit(state: LayoutState.Pager) {
        // With no behaviors the button is left unchanged; for example, on page 0 with only
        // PAGER_PREVIOUS configured, the button is disabled.
        val controls = pagerController.model.behaviors ?: return

        val nextButtonEnabled = controls.contains(ButtonBehavior.PAGER_NEXT) && state.hasNext
        val previousButtonEnabled = controls.contains(ButtonBehavior.PAGER_PREVIOUS) && state.pageIndex > 0
        val hasNavToDisplay = nextButtonEnabled || previousButtonEnabled

        pagerController.buttonView?.setEnabled(hasNavToDisplay)
    }
}
