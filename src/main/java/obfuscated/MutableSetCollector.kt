/*
 * Collects emitted interactions into a target list. Add events are appended whole, while remove
 * and dismiss events are removed by their key.
 */
package obfuscated

private class MutableSetCollector<T>(
    private val items: MutableTargetList
) : ValueSink {

    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException if a value that is not an Interaction is emitted.
        val target = value as Interaction

        // Values that match none of the branches are ignored.
        when {
            target is ScreenEvent.Add -> {
                items += target
            }

            target is ScreenEvent.Remove -> {
                items -= target.key
            }

            target is NavigationEvent.Add -> {
                items += target
            }

            target is NavigationEvent.Remove -> {
                items -= target.key
            }

            target is UiEvent.Add -> {
                items += target
            }

            target is UiEvent.Remove -> {
                items -= target.key
            }

            target is UiEvent.Dismiss -> {
                items -= target.key
            }
        }
    }
}
