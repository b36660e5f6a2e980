package de.talvovio.meincongstar.shared.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.injection.Injector
import javax.inject.Inject

/**
 * Generic viewmodel factory that allows ViewModels with constructor
 * parameters. Also handles our dependency injections.
 *
 * Usage: Pass in all your parameters to the constructor in the very
 * same order it's declared in your ViewModels constructor. Use
 * the helper method [of] to obtain a provider.
 */
class GenericViewModelFactory internal constructor(
    private val activity: BaseActivity,
    private val clazz: Class<out ViewModel>,
    private val params: Array<out Any>
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    @Override
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // single() throws unless the ViewModel class declares exactly one public constructor.
        val modelConstructor = clazz.constructors.single()
        // params must match the constructor's parameter order and types, or newInstance throws.
        val model = modelConstructor.newInstance(*params) as ViewModel

        // Use dagger to wire up the rest.
        if (clazz.fields.any { it.isAnnotationPresent(Inject::class.java) }) {
            (Injector.fromContext(activity).inject(model))
        }

        // The model is built from clazz, not modelClass, so a mismatched request fails with
        // ClassCastException at the caller.
        return model as T
    }
}
