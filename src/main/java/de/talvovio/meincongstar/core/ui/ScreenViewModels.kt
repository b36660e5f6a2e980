package de.talvovio.meincongstar.core.ui

import androidx.lifecycle.ViewModel

/**
 * The screen's view model of type VM, made on first use by the app's injected factory
 * (createViewModel): per back stack entry, or shared under a tag in the activity.
 */
inline fun <reified VM : ViewModel> AbstractScreen.viewModels(tag: String? = null): Lazy<VM> =
    createViewModel(VM::class, tag)
