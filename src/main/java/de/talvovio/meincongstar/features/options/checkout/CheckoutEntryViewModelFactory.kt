/*
 * Supplies CheckoutEntryViewModel instances to a ViewModelProvider. Whatever class is requested,
 * it builds one from the stored context, entry, presentation and message and casts it unchecked,
 * leaving both click listeners null.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talvovio.meincongstar.features.main.mars.ServicePresentation

class CheckoutEntryViewModelFactory(
    private val context: Context,
    private val checkoutEntry: CheckoutEntry,
    private val servicePresentation: ServicePresentation,
    private val message: String?
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CheckoutEntryViewModel(context, checkoutEntry, servicePresentation, message) as T
    }
}
