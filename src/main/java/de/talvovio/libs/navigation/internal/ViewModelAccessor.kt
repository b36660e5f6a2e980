package de.talvovio.libs.navigation.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import de.talvovio.libs.navigation.NavController
import de.talvovio.libs.navigation.ViewModelOwner

/**
 * Allows to get [ViewModel]s in a suited way for the navigation concept.
 */
internal class ViewModelAccessor(
    val owner: ViewModelOwner,
    private val navController: NavController
) {
    /**
     * @param name The key which was passed during the initialization of the view model. May
     * be null, if the default view model factory was used.
     *
     * @throws IllegalStateException No view model of the expected type was created before.
     */
    fun <T : ViewModel> getViewModel(name: String?, type: Class<T>): T {
        val viewModelClass = type.kotlin

        // Without a name the view model lives directly in the owner's store, as with the default
        // factory.
        if (name == null) {
            return ViewModelLazy(
                viewModelClass = viewModelClass,
                storeProducer = { owner.viewModelStore },
                factoryProducer = { ExistingViewModelFactory(type) }
            ).value
        }

        // A named view model sits in a separate store keyed by name, so it must be looked up there
        // to find the instance created under that key.
        val store = navController.getOrCreateNamedStore(name, owner)
        // The factory only throws, so this returns an existing instance or fails with
        // IllegalStateException rather than silently creating a fresh, empty view model.
        return ViewModelLazy(
            viewModelClass = viewModelClass,
            storeProducer = { store.viewModelStore },
            factoryProducer = { ExistingViewModelFactory(type) }
        ).value
    }
}
