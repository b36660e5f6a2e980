/*
 * Builds a ComposeHostView for this component, gives it a ComposeHostBinder bound to that same
 * view, and sets the view id from viewId.
 */
package obfuscated

import android.content.Context
import android.view.View

class ViewFactory3(
    descriptor: ClassifierDescriptor?,
    holder: FormModelHolder?,
    dispatchers: Settings?
) : ComponentView<ComposeHostView, ViewState, ComponentView.Callbacks>(
    descriptor, holder, dispatchers
) {

    override fun createView(context: Context, config: ViewConfig?, callbacks: ViewCallbacks?): View {
        return ComposeHostView(context).apply {
            binder = ComposeHostBinder(this)
            id = viewId
        }
    }
}
