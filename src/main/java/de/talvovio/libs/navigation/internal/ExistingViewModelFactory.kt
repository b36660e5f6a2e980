/*
 * A ViewModel factory that never builds instances, so lookups through it only return ViewModels
 * the store already holds.
 */
package de.talvovio.libs.navigation.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ExistingViewModelFactory(private val type: Class<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reached only when the store has no instance of the requested type.
        throw IllegalStateException("ViewModel of type $type should already have existed when dispatching result")
    }
}
