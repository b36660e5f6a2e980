/*
 * Returns the default view model factory of the activity hosting the fragment, on every call;
 * requireActivity throws when the fragment is not attached.
 */
package obfuscated

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@GeneratedMarker
class ActivityViewModelFactoryProvider2(
    private val thisActivityViewModels: Fragment,
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
