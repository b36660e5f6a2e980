package obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Factory for a view model that must already be in its store; creating one is an error. */
class ExistingViewModelFactory(val viewModelClass: Class<*>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw IllegalStateException(
            "ViewModel of type $viewModelClass should already have existed when dispatching result",
        )
}
