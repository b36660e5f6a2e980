/*
 * Returns the model store of the activity hosting the fragment; requireActivity throws if the
 * fragment is not attached.
 */
package obfuscated

import androidx.fragment.app.Fragment

@AnnotationD
class ActivityViewModelStoreProvider(
        private val thisActivityViewModels: Fragment
) : () -> ModelStore {
    override operator fun invoke(): ModelStore {
            return thisActivityViewModels.requireActivity().getViewModelStore()
    }
}
