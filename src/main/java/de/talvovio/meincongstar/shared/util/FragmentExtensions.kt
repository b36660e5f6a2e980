package de.talvovio.meincongstar.shared.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import de.talvovio.injection.InjectedViewModelFactory

/**
 * Lazily provides a view model created by [InjectedViewModelFactory] with the fragment's arguments.
 */
inline fun <reified VM : ViewModel> Fragment.injectedViewModels(): Lazy<VM> = viewModels {
    // A fragment without arguments gets an empty Bundle, so the factory never receives null.
    InjectedViewModelFactory(requireContext(), this, arguments ?: Bundle())
}
