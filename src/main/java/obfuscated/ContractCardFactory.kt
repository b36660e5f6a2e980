/*
 * Component that creates ContractCardView instances with the component's viewId. On bind, it
 * launches a ViewAttachedCollector in the component scope, but only when the model's descriptor
 * declares tap handlers.
 */
package obfuscated

import android.content.Context
import android.os.Bundle

class ContractCardFactory(
    descriptor: ModelNode<List<ContractCardModel>>,
    model: FormModelHolder,
    options: ComponentOptions
) : ComponentView<ContractCardView, ContractCardModel, ComponentView.Listener?>(
    descriptor = descriptor, model = model, options = options
) {
    var savedViewState: Bundle? = null

    override fun createView(context: Context, environment: ViewEnvironment, properties: ItemProperties): ContractCardView {
        return ContractCardView(context, this, environment).apply {
            this.id = viewId
        }
    }

    override fun bindView(view: ContractCardView) {

        // When there are no tap handlers, nothing is launched and the view is left unbound.
        if (model.descriptor.eventHandlers.hasTap()) {
            ViewAttachedCollector(view, this, null).also {
                CoroutineLauncher.launch(scope = scope, block = it)
            }
        }
    }
}
