@file:JvmName("BaseScreenKt")

package de.talvovio.meincongstar.features.main

import android.content.Context
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import de.talvovio.injection.InjectedViewModelFactory
import de.talvovio.libs.navigation.NavController
import de.talvovio.libs.navigation.NavigationOwner

import kotlin.reflect.KClass

fun createViewModelFactory(
    context: Context,
    owner: SavedStateRegistryOwner,
    arguments: Bundle,
    qualifier: Any?
) : ViewModelProvider.Factory {
    return InjectedViewModelFactory(
        context,
        owner,
        arguments,
        qualifier
    )
}

fun resolveSavedStateOwner(
    stackName: String?,
    owner: NavigationOwner,
    navController: NavController
): SavedStateRegistryOwner {
    // Without a stack name the given owner is used directly; otherwise the lookup is left to the
    // navigation controller.
    return if (stackName != null) navController.findNavigationOwner(stackName, owner) else owner
}

fun resolveViewModelStoreOwner(
    stackName: String?,
    owner: NavigationOwner,
    navController: NavController
): ViewModelStoreOwner {
    return if (stackName != null) navController.findNavigationOwner(stackName, owner) else owner
}

/**
 * Lazily provides a view model of the back stack entry with the given name.
 *
 * @param type the class of the view model
 * @param navController The [NavController] that holds the back stack
 * @param backStackEntryName The name of the back stack entry
 * @param activity The [ComponentActivity] used as context and class loader source
 * @param name an optional name of the navigation owner that stores the view model
 * @param arguments optional arguments, by default the arguments of the back stack entry
 * @param factoryProducer optional custom [ViewModelProvider.Factory]
 */
fun <VM : ViewModel> viewModels(
    type: KClass<VM>,
    navController: NavController,
    backStackEntryName: String,
    activity: ComponentActivity,
    name: String? = null,
    arguments: Bundle? = null,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
) : Lazy<VM> {

    // findLast picks the topmost entry when several share the name; if none matches, the lookup
    // throws as soon as this function is called, not when the value is first read.
    val backStackEntry = navController.backStack.findLast {
        it.name == backStackEntryName
    } ?: throw IllegalStateException("No back stack entry found with name $backStackEntryName, cannot get view model!")

    // A supplied factoryProducer replaces this default completely, so the arguments and name
    // parameters then have no effect on the factory.
    val factoryPromise: () -> ViewModelProvider.Factory = factoryProducer ?: {
        // Explicit arguments take precedence over the entry's own arguments; the chosen bundle
        // gets the activity's class loader for unparcelling.
        val bundle = arguments ?: backStackEntry.arguments
        bundle.classLoader = activity.classLoader
        createViewModelFactory(activity, resolveSavedStateOwner(name, backStackEntry.navigationOwner, navController), bundle,
            name?.let { backStackEntry.name })
    }

    return ViewModelLazy(type, {
        resolveViewModelStoreOwner(name, backStackEntry.navigationOwner, navController).viewModelStore
    }, factoryPromise)
}
