/*
 * When run in a coroutine scope, hands the observable map of component bounds to the bounds
 * publisher to publish.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class DragAndDropBoundsCollector(
    private val componentBoundsFlow: BoundsPublisher<Map<String, BoundsRect>>,
    private val componentBounds: ObservableMap<String, BoundsRect>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        componentBoundsFlow.publish(componentBounds)
    }
}
