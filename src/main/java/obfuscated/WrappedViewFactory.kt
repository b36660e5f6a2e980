/*
 * Wraps another ComponentView. The wrapper is built from its own definition, form model holder and
 * attributes, but createView hands all view creation to the wrapped view's buildView, passing
 * context, environment and host through unchanged.
 */
package obfuscated

import android.content.Context
import android.view.View

class WrappedViewFactory(
    viewInfo: JsonViewDefinition,
    val wrappedView: ComponentView<View, JsonViewDefinition, ComponentView.Config>,
    formModelHolder: FormModelHolder,
    attributes: ViewAttributeSet
) : ComponentView<View, JsonViewDefinition, ComponentView.Config>(viewInfo, formModelHolder, attributes) {

    override fun createView(context: Context, environment: ViewEnvironment, host: ViewHost): View {
        return this.wrappedView.buildView(context, environment, host)
    }
}
