package obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class EmptyViewModelFactory : ViewModelProvider.Factory {
    // This factory creates no view model; every call ends in an exception
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val support = ViewModelFactorySupport
        // The model class is still passed to ModelClasses.resolve before the throw.
        ModelClasses.resolve(modelClass)
        throw NullPointerException()
    }
}
