/*
 * Interface that supplies the list of items for a given ItemAdapter.
 */
package obfuscated

import java.util.ArrayList

@BindingMarker interface ItemProvider {
    fun getItemsFor(itemAdapter: ItemAdapter): ArrayList<*>
}
