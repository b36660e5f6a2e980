/*
 * Suspends while the owner's environment events are collected into a ViewEventCollector built for
 * that owner. It returns immediately when there is no event source.
 */
package obfuscated

import android.view.View

private class ViewListenerSetupCoroutine(
    private val owner: ComponentView<View, ComponentInfo, ComponentView.Listener>,
) {
    suspend fun setupViewListeners() {
        val events = owner.environment.eventSource?.events ?: return
        events.collect(
            ViewEventCollector(
                owner,
            )
        )
    }
}
