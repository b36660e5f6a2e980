/*
 * A zero-argument function that returns the default ViewModelProvider.Factory of thisViewModels.
 * thisViewModels must be assigned before invoke, or the lateinit read throws.
 */
package obfuscated

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider protected constructor() :
    ArityLambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    internal lateinit var thisViewModels: ViewModelOwner

    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory

}
