/*
 * Supplies a fragment view model's factory from a delegated owner, falling back to the fragment
 * itself. Both lateinit fields must be set before invoke.
 */
package obfuscated

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class FragmentViewModelFactory protected constructor() : Function0<ViewModelProvider.Factory> {

    internal lateinit var ownerDelegate: ValueHolder<*>

    internal lateinit var thisViewModels: Fragment

    /**
     * Casts the delegate's value to ViewModelOwner, which throws for any other type; an owner
     * without a default factory yields the fragment's default factory.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.getValue() as ViewModelOwner).let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
    } ?: thisViewModels.getDefaultViewModelProviderFactory()

}
