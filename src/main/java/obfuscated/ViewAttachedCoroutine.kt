/*
 * Suspends while sending the view's dpad events to a ScrollEventCollector for the controller.
 */
package obfuscated

class ViewAttachedCoroutine(
    private val view: PagerView,
    private val controller: PagerController
) {

    suspend operator fun invoke() {
        view.dpadEventFlow.collect(ScrollEventCollector(controller))
    }
}
