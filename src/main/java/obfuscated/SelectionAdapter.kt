/*
 * A function reference that forwards each DashboardUiEvent to onUiEvent on its receiver, which
 * must be a DashboardViewModel.
 */
package obfuscated

import java.lang.Class

internal class SelectionAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceBase(arity, receiver, owner, name, signature, flags),
    Function1<CardEvents.DashboardUiEvent, Unit> {
    override operator fun invoke(p1: CardEvents.DashboardUiEvent) {
        (this.receiver as DashboardViewModel).onUiEvent(p1)
    }
}
