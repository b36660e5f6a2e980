/*
 * Component view model holding a mutable list of items, each pairing item info with a child
 * component view; createView builds a ListItemLayout tagged with this model's viewId.
 */
package obfuscated

import android.content.Context
import android.view.View

import java.util.ArrayList

class ItemListModel(
    viewInfo: ListViewInfo,
    val items: ArrayList<ItemListModel.Item>,
    fm: FormModelHolder,
    pm: ModelProperties
) : ComponentView<ListItemLayout, ListViewInfo, ComponentView.Listener>(viewInfo, fm, pm) {
    override fun createView(context: Context, view: ViewEnvironment, info: ItemProperties): View {
        return ListItemLayout(context, this, view).apply {
            id = this@ItemListModel.viewId
        }
    }

    data class Item(val info: ItemInfo, val model: ComponentView<*, *, *>)
}
