/*
 * Keeps a TrackedEventList in step with a flow of events: add, push and show events are appended
 * whole, while remove, pop, hide and dismiss events remove the entry matching their source.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

internal class SelectionListCollector<T>(private val items: TrackedEventList) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any emitted value that is not a TrackedEvent.
        val event = value as TrackedEvent
            // Events matching no branch are dropped without effect.
            when {
                event is ScreenEvent.Add ->
                    items.add(event)

                event is ScreenEvent.Remove ->
                    items.remove(event.source)

                event is NavigationEvent.Push ->
                    items.add(event)

                event is NavigationEvent.Pop ->
                    items.remove(event.source)

                event is UiEvent.Show ->
                    items.add(event)

                event is UiEvent.Hide ->
                    items.remove(event.source)

                event is UiEvent.Dismiss ->
                    items.remove(event.source)

                event is ActionEvent.Show ->
                    items.add(event)

                event is ActionEvent.Hide ->
                    items.remove(event.source)

                event is ActionEvent.Dismiss ->
                    items.remove(event.source)

            }

    }
}
