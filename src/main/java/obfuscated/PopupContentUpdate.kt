/*
 * Pushes the captured dismiss callback, flags, test tag and layout direction into
 * updateParameters; popupLayout must be non-null when invoked, or !! throws NullPointerException.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class PopupContentUpdate(
    private val popupLayout: PopupLayout?,
    private val onDismissRequest: Function0<Unit>?,
    private val properties: FlagSet?,
    private val testTag: String?,
    private val layoutDirection: LayoutDirection?,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        // Hand the current parameters to the popup layout
        popupLayout!!.updateParameters(
            onDismissRequest,
            properties,
            testTag,
            layoutDirection,
        )
        return Unit
    }
}
