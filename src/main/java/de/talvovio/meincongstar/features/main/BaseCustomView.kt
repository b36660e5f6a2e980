/*
 * Base for a LinearLayout screen that, after inflation, attaches itself to the top entry of the
 * navigation back stack. onFinishInflate resolves the NavController, takes the last back-stack
 * entry's lifecycle owner and injector name, injects fields from that injector and takes the main
 * activity's layout inflater. The view model is built lazily by backStackViewModel from these
 * values plus the entry id, so it may only be read after onFinishInflate has run. onViewResumed
 * fires on every resume of the entry's lifecycle.
 */
package de.talvovio.meincongstar.features.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import de.talvovio.injection.Injector
import de.talvovio.injection.Keys
import de.talvovio.libs.navigation.BackStackEntry
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.util.findMainActivity
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

abstract class BaseCustomView<T : ViewModel>(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Stays null unless a subclass overrides it; it is passed to backStackViewModel unchanged.
     */
    open val sharedViewModelName: String? = null

    /**
     * Being lazy, this is only evaluated on first read; reading it earlier fails on the null
     * activity or on the uninitialized lateinit fields.
     */
    val viewModel: T by lazy {
        val activity = findMainActivity()!!
        backStackViewModel(
            viewModelType,
            navController,
            injectorName,
            activity,
            sharedViewModelName,
            backStackEntry.id
        ).value
    }

    abstract val viewModelType: KClass<T>

    lateinit var layoutInflater: LayoutInflater

    lateinit var navController: NavController
    lateinit var backStackEntry: BackStackEntry
    lateinit var injectorName: String

    lateinit var viewLifecycleOwner: LifecycleOwner

    /**
     * Tracking is used to track events and views.
     */
    @Inject
    lateinit var viewAndEventTracking: Tracking

    @OptIn(ExperimentalStdlibApi::class)
    override fun onFinishInflate() {
        super.onFinishInflate()
        val injector = Injector.get()

        // Resolve the NavController from the default injector, creating it if no provider exists
        val type = typeOf<NavController>().javaType
        val key = Keys.get(type)
        navController = (injector.providers[key]?.get() ?: injector.createDependency(type, key)) as NavController
        // last() throws NoSuchElementException on an empty back stack; the view binds to whichever
        // entry is on top when it is inflated.
        backStackEntry = navController.backStack.last()

        viewLifecycleOwner = backStackEntry.lifecycleOwner

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onViewResumed()
            }

            // The observer removes itself so the destroyed lifecycle keeps no reference to this
            // view.
            override fun onDestroy(owner: LifecycleOwner) {
                viewLifecycleOwner.lifecycle.removeObserver(this)
            }

        })

        // Dependencies come from the entry's named injector, not the default one used for the
        // NavController.
        injectorName = backStackEntry.injectorName

        // Inject all dependencies
        Injector.get(injectorName).inject(this)

        // checkNotNull throws IllegalStateException when the view is not hosted in the main
        // activity.
        layoutInflater = checkNotNull(findMainActivity()).layoutInflater
    }

    /**
     * Called when the view's lifecycle owner is resumed.
     */
    open fun onViewResumed() {}

}
