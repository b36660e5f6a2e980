/*
 * Function0 that picks the ViewModelProvider.Factory for a fragment's view model from the owner
 * held in ownerDelegate. Both lateinit fields must be assigned before invoke, or access throws.
 */
package obfuscated

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

@TypeMarker
class DelegatedViewModelFactory protected constructor() : Function0<ViewModelProvider.Factory> {

    internal lateinit var ownerDelegate: ValueHolder<ViewModelOwner>

    internal lateinit var thisViewModels: Fragment

    /**
     * Uses the owner's default factory when the owner implements
     * HasDefaultViewModelProviderFactory; otherwise it falls back to the fragment's own default
     * factory.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.getValue() as ViewModelOwner).let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
    } ?: thisViewModels.getDefaultViewModelProviderFactory()

}
