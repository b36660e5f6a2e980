/*
 * Returns the Fragment held in thisViewModels on each call, or null while it is unset.
 */
package obfuscated

import androidx.fragment.app.Fragment

@GeneratedMarker
class ViewModelsOwnerSupplier protected constructor() : () -> Fragment? {
    internal var thisViewModels: Fragment? = null

    override fun invoke(): Fragment? {
        return thisViewModels
    }
}
