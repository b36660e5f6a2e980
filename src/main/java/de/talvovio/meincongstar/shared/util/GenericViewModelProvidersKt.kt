/*
 * Gives an activity a ViewModelProvider whose factory builds clazz from params.
 */
@file:JvmName("GenericViewModelProvidersKt")

package de.talvovio.meincongstar.shared.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import de.talvovio.meincongstar.features.main.BaseActivity

/**
 * Usage: of(activity, viewmodelclass, param1, param2)...
 */
fun <T : ViewModel> of(
    activity: BaseActivity,
    clazz: Class<T>,
    vararg params: Any
): ViewModelProvider {
    // toList().toTypedArray() hands the factory a fresh Array<Any> of the varargs.
    return ViewModelProviders.of(activity, GenericViewModelFactory(activity, clazz, params.toList().toTypedArray()))
}
