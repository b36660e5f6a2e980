/*
 * Implements a no-argument function type whose result is a ViewModelProvider.Factory.
 */
package obfuscated

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider2 : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        throw NullPointerException()
    }
}
