/*
 * A pager button model that creates a ButtonItemView carrying viewId. It supplies two strings: the
 * button text from ModelTextResolver, and a resolved text built from either the model's
 * descriptions or its items.
 */
package obfuscated

import android.content.Context
import android.view.View

class TextDescriptor(
    viewInfo: ContentDescriptionResolver,
    val view: ComponentView,
    environment: ModelEnvironment,
    formHolder: FormModelHolder,
    properties: ModelProperties
) : PagerButton<ButtonItemView, ContentDescriptionResolver>(viewInfo, environment, formHolder, properties) {

    override fun createView(context: Context, layoutEnvironment: LayoutEnvironment, itemProperties: ItemProperties): View {
        return ButtonItemView(context, this, layoutEnvironment, itemProperties).apply {
            id = viewId
        }
    }

    override fun getButtonText(context: Context): String {
        return ModelTextResolver(model)(context)
    }

    override fun resolveText(context: Context): String {
        val model = model
        // The item texts are used only when both description fields are null. If either is
        // present, ContentDescriptionLambda2 is selected.
        val selector: (Context) -> String = if (model.description == null && model.localizedDescription == null) {
            ItemListTextResolver(TextItems.collect(model.items))
        } else {
            ContentDescriptionLambda2(model)
        }
        return selector(context)
    }
}
