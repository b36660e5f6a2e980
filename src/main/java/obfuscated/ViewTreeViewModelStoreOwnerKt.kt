/*
 * Keeps a ViewModelStoreOwner in a view tag and finds one by checking the view, then each
 * successive Ii9.a result while it is a View. The first owner found is returned, or null if there
 * is none.
 */
package obfuscated

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import de.talvovio.meincongstar.R

fun findViewTreeViewModelStoreOwner(view: View): ViewModelStoreOwner? {
    return generateSequence(view) { current -> Ii9.a(current) as? View }
        .mapNotNull { current -> current.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner }
        .firstOrNull()
}

fun setViewTreeViewModelStoreOwner(view: View, viewModelStoreOwner: ViewModelStoreOwner?) {
    view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
}
