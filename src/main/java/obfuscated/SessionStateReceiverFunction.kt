/*
 * Reads the bound receiver as an OrderStatusFragment, acts on the event, and then always writes
 * None back to the view model's event.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.AbstractScreen

/**
 * Function reference that handles an [OrderStatusUi.Event] on an [OrderStatusFragment]
 * and then resets the view model's event.
 */
internal class SessionStateReceiverFunction(
    constant: Int,
    flag1: Any?,
    flag2: Class<*>?,
    value1: String,
    value2: String,
    value3: Int
): Function1<OrderStatusUi.Event, Unit>, FunctionReferenceBase(constant, flag1, flag2, value1, value2, value3) {

    public override fun invoke(param: OrderStatusUi.Event) {
        // A receiver of any other type makes this cast throw ClassCastException.
        val linkerAnchor: OrderStatusFragment = this.receiver as OrderStatusFragment
        when (param) {
            is OrderStatusUi.Event.NavigateHome -> AbstractScreen.navigateHome(linkerAnchor)
            is OrderStatusUi.Event.None -> {}
        }
        // After this write, a later read of event yields None, whose branch does nothing.
        linkerAnchor.getViewModel().event.value = OrderStatusUi.Event.None
    }
}
