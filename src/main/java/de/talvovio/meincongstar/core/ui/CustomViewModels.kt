package de.talvovio.meincongstar.core.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.InjectedViewModelFactory
import de.talvovio.libs.navigation.NavController
import kotlin.reflect.KClass

/**
 * A custom view's view model, in its activity's store: shared under [sharedName] when given,
 * else the one of the back stack entry [entryName], made by the app's injected factory.
 */
internal fun <T : ViewModel> viewModels(
    type: KClass<T>,
    sharedName: String?,
    navController: NavController,
    activity: Activity,
    entryName: String,
    arguments: Bundle,
): T {
    val owner = activity as ComponentActivity
    return ViewModelProvider(owner.viewModelStore, InjectedViewModelFactory(activity, owner, arguments))[sharedName ?: entryName, type.java]
}
