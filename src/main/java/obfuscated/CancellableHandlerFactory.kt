/*
 * Ignores its middle argument and returns an UndeliveredElementHandler built from the element, the
 * outer buffer and the select state.
 */
package obfuscated

internal class CancellableHandlerFactory(
    private val outer: ChannelBuffer<Any?>
) : (SelectionInstance<*>, Any?, Any?) -> (Throwable) -> Unit by { state: SelectionInstance<*>, _: Any?, element: Any? ->
    UndeliveredElementHandler(
        element,
        outer,
        state
    )
}
