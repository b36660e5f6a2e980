package de.talvovio.meincongstar.features.main

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

import de.talvovio.injection.Injector
import de.talvovio.libs.navigation.BackStackEntry
import de.talvovio.libs.navigation.NavController
import de.talvovio.libs.navigation.NavigationOwner
import de.talvovio.libs.navigation.NavigationRegistry
import de.talvovio.libs.navigation.NavigationTarget
import de.talvovio.libs.navigation.Screen
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.helpandservice.optin.OptInScreen
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyScreen
import de.talvovio.meincongstar.shared.tracking.AirshipAnalytics
import de.talvovio.meincongstar.shared.tracking.Tracking

import java.util.UUID

import javax.inject.Inject

import timber.log.Timber

/**
 * Base class for all screens.
 *
 * Subclasses implement the [createView] method to set up their views.
 */
abstract class BaseScreen(val arguments: Bundle) : Screen {

    @Inject
    lateinit var viewAndEventTracking: Tracking

    @Inject
    lateinit var navController: NavController

    @Inject
    lateinit var navigationRegistry: NavigationRegistry

    @Inject
    lateinit var airshipAnalytics: AirshipAnalytics

    protected val viewModel: BaseScreenViewModel by viewModels()

    /**
     * The injector scoped to the back stack entry of this screen.
     */
    lateinit var injector: Injector

    /**
     * The owner of this screen's navigation.
     */
    val navigationOwner: NavigationOwner
        get() = backStackEntry.navigationOwner

    /**
     * The activity hosting this screen.
     * Do not keep reference to [Activity], [AppCompatActivity] or [FragmentActivity] as this
     * may cause leaks
     */
    lateinit var activity: MainActivity

    /**
     * The view of this screen
     */
    lateinit var view: View

    /**
     * Set during [onCreateScreen]. Indicates whether this screen is shown as dedicated detail screen.
     *
     * Can not be used from subclass constructors!
     */
    val isShowAsDetail: Boolean
        get() = isShowAsDetailInternal

    /**
     * Written only in onCreateScreen; until then it reads false.
     */
    private var isShowAsDetailInternal: Boolean = false

    /**
     * The lifecycle owner of the dynamically created view of this screen
     */
    lateinit var viewLifecycleOwner: LifecycleOwner

    lateinit var backStackEntry: BackStackEntry

    /**
     * Lazily provides a view model stored in the navigation owner of this screen, or in the
     * navigation owner with the given [name].
     */
    protected inline fun <reified VM : ViewModel> viewModels(name: String? = null): Lazy<VM> {
        return ViewModelLazy(VM::class, {
            resolveViewModelStoreOwner(name, navigationOwner, navController).viewModelStore
        }, {
            val bundle = arguments
            // The bundle's class loader is set to the app's loader so Parcelable arguments of app
            // classes can be unmarshalled.
            bundle.classLoader = activity.classLoader
            // Without a name the factory is keyed by MainActivity's class; with a name it is keyed
            // by this entry's name.
            val injectorKey: Any = if (name == null) MainActivity::class.java else backStackEntry.name
            createViewModelFactory(activity, resolveSavedStateOwner(name, navigationOwner, navController),
                bundle, injectorKey)
        })
    }

    /**
     * Override this method to indicate if this screen needs a logged in user.
     * If this screen requires a logged in user but the user is not logged in, the user
     * will be forwarded to the login screen.
     *
     * @return true if this screen requires a logged in user
     */
    open fun requiresLogin(): Boolean = true

    /**
     * Two lifetimes are tracked here: the injector is cleaned up when the navigation owner is
     * destroyed, while the screen callbacks follow the shorter-lived view lifecycle owner.
     */
    private fun handleLifeCycle(injector: Injector) {
        val ownerObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        injector.cleanup()
                        // Each observer removes itself on ON_DESTROY so the lifecycle does not
                        // keep this screen reachable after it is gone.
                        source.lifecycle.removeObserver(this)
                    }
                    else -> {
                        // not interested in other events
                    }
                }
            }
        }
        navigationOwner.lifecycle.addObserver(ownerObserver)

        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                Timber.i("Received lifecycle event $event for view lifecycle owner of ${this@BaseScreen.javaClass.name}")
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        onScreenStarted()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // The toolbar is attached on every resume and detached on every pause, so
                        // only the resumed screen owns the activity's action bar and options menu.
                        initToolbar()
                        onScreenResumed()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        detachToolbar()
                        onScreenPaused()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        onDestroyView()
                        source.lifecycle.removeObserver(this)
                    }
                    else -> {
                        // not interested in other events
                    }
                }
            }
        })
    }

    /**
     * The cast throws ClassCastException if the screen is hosted by any activity other than
     * MainActivity, so every later use of activity can rely on that type.
     */
    private fun attachToActivity(activity: ComponentActivity, backStackEntry: BackStackEntry) {
        this.activity = activity as MainActivity
        this.backStackEntry = backStackEntry
        // The injector must exist before inject() runs, and it must run before anything touches
        // the injected fields or viewModel, whose factory reads activity and backStackEntry.
        injector = createInjector()
        injector.inject(this@BaseScreen)
    }

    private fun registerBackHandler() {
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    private fun createInjector(): Injector {
        // An existing scope with this entry's name is reused, so a screen restored for the same
        // back stack entry shares its injected objects instead of creating a second child scope.
        return if (Injector.allScopes.containsKey(backStackEntry.name)) {
            Injector.get(backStackEntry.name)
        } else Injector.get().createChild(backStackEntry.name)
    }

    /**
     * Transparent entries get no background, so the screen underneath stays visible.
     */
    protected open val backgroundDrawable: Drawable? get() {
        return if (!backStackEntry.options.isTransparent) {
            ResourcesCompat.getDrawable(resources2, R.drawable.main_background, activity.theme)
        } else null
    }

    /**
     * Create the view of this screen.
     *
     * @param savedInstanceState previously saved instance state
     *
     * @return the view of this screen
     */
    abstract fun createView(savedInstanceState: Bundle): View

    /**
     * Call this method to signal that the session has expired.
     */
    open fun observeSessionExpired() {
        // The push refresh and the navigation to login run only after logout emits.
        viewModel.logout().subscribe {
            viewModel.refreshPush()
            navController.navigate("/login")
        }
    }

    /**
     * Call this method to initiate the back navigation.
     */
    open fun navigateBack() {
        navController.popBackStack()
        // The stack is checked after popping: if the popped entry was the last one, there is
        // nothing left to show and the whole task is finished.
        if (navController.backStack.isEmpty()) {
            // We were at the last main screen, so we just finish the activity.
            activity.finishAffinity()
        }
    }

    /**
     * Override this method to create a custom options menu.
     */
    open fun onCreateOptionsMenu(menu: Menu) = true

    /**
     * Override this method to handle navigation clicks in the toolbar.
     */
    open fun onToolbarNavigationClick() {
        navigateBack()
    }

    /**
     * Override this method to handle menu items in the toolbar.
     */
    open fun onMenuItemSelected(item: MenuItem): Boolean = false

    /**
     * Will be called when the screen is started (perhaps the screen is already
     * visible in the background)
     */
    open fun onScreenStarted() {

    }

    /**
     * Will be called when the screen is fully resumed.
     */
    open fun onScreenResumed() {
        viewModel.onResume(requiresLogin())
    }

    /**
     * Will be called when the screen is paused. At this point it is not certain
     * that the screen will be destroyed
     */
    open fun onScreenPaused() {

    }

    /**
     * Will be called when the screen is fully destroyed and not visible anymore.
     */
    open fun onDestroyView() {

    }

    /**
     * Returns the view inflater of the [BaseScreen.activity].
     */
    open val layoutInflater2: LayoutInflater get() {
        return activity.layoutInflater
    }

    /**
     * Returns the [MenuInflater] of the [BaseScreen.activity].
     */
    val menuInflater2: MenuInflater get() {
        return activity.menuInflater
    }

    /**
     * Returns the resources of the global [BaseScreen.activity].
     */
    val resources2: Resources get() {
        return activity.resources
    }

    /**
     * Creates the view of this screen and registers [viewLifecycleOwner].
     *
     * @return the view of this screen
     */
    override fun onCreateScreen(activity: ComponentActivity, viewLifecycleOwner: LifecycleOwner, backStackEntry: BackStackEntry, isShowAsDetail: Boolean): View {
        // The order matters: attachToActivity sets activity, backStackEntry and the injected
        // fields, which registerBackHandler, createView, backgroundDrawable and handleLifeCycle
        // all read.
        attachToActivity(activity, backStackEntry)
        this@BaseScreen.viewLifecycleOwner = viewLifecycleOwner
        this.isShowAsDetailInternal = isShowAsDetail
        Timber.d("Created screen of type %s", this::class.java.name)
        // The callback is tied to viewLifecycleOwner, so it is removed automatically when the view
        // is destroyed and only ever consumes back presses for this screen's view.
        registerBackHandler()
        val view = createView(arguments)
        view.background = backgroundDrawable
        this.view = view
        handleLifeCycle(injector)
        return view
    }

    /**
     * A restored screen gets no view or lifecycle observers here; it only gets its dependencies
     * and the login check.
     */
    override fun onRestoreScreen(activity: ComponentActivity, backStackEntry: BackStackEntry, navigationController: NavController) {
        attachToActivity(activity, backStackEntry)
        requiresLoginIfNeeded(navigationController)
    }

    private fun requiresLoginIfNeeded(navController: NavController) {
        // The opt-in and privacy screens are exempt from the redirect, so they stay reachable even
        // when requiresLogin() is true and no user is logged in.
        if (this !is OptInScreen && this !is PrivacyScreen) {
            if (requiresLogin() && !viewModel.isLoggedIn()) {
                navController.redirect("login", NavigationTarget(null))
            }
        }
    }

    /**
     * Convenience method accessing the string resource from the [Activity] of this
     * [BaseScreen].
     */
    fun getStringById(@StringRes id: Int): String {
        return activity.getString(id)
    }

    /**
     * Convenience method accessing the formatted string resource from the [Activity] of this
     * [BaseScreen].
     */
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return activity.getString(resId, *formatArgs)
    }

    /**
     * Registers an activity result callback at the [Activity] of this [BaseScreen],
     * bound to [viewLifecycleOwner].
     */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>) : ActivityResultLauncher<I> {
        // A random key gives each registration its own entry in the activity's registry, so
        // several screens or repeated calls never collide; the lifecycle owner unregisters it on
        // destroy.
        return activity.activityResultRegistry.register(
            UUID.randomUUID().toString(),
            viewLifecycleOwner,
            contract,
            callback
        )
    }

    fun observeScreenEvents(lifecycleOwner: LifecycleOwner, observer: (MainAction) -> Unit) {
        activity.observeMainActions(lifecycleOwner, observer)
    }

    /**
     * Creates a [ComposeView] bound to [viewLifecycleOwner] that shows [content].
     */
    fun setContent(parent: CompositionContext? = null, content: @Composable () -> Unit): View {
        val view = ComposeView(activity)
        // The composition is disposed with the screen's view lifecycle rather than on window
        // detach, matching the lifetime of the other view-bound resources.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        view.setParentCompositionContext(parent)
        view.setContent {
            CompositionLocalProvider(LocalLifecycleOwner provides viewLifecycleOwner) {
                content()
            }
        }
        return view
    }

    /**
     * By default the target is the route current at call time, because the default argument is
     * evaluated on each call.
     */
    open fun finish(target: NavigationTarget = NavigationTarget(navController.currentRoute())) {
        navController.finish(backStackEntry, target)
    }

    fun navigateToIntent(intent: Intent) {
        // An intent without a component yields an empty class name; if the registry has no match,
        // the intent falls through to a normal activity start.
        val className = intent.component?.className ?: ""
        val destination = navigationRegistry.find(className)
        if (destination == null) {
            activity.startActivity(intent)
        } else {
            navController.navigate(route = className,
                arguments = intent.extras)
        }
    }

    /**
     * Detaches the global toolbar of this screen.
     */
    open fun detachToolbar() {
        // Screens without a toolbar leave the activity's action bar and menu listener untouched.
        toolbar ?: return
        // Detail screens never install their toolbar as the activity's action bar, so they must
        // not clear it either.
        if (!isShowAsDetail) {
            activity.setSupportActionBar(null)
        }
        activity.setOptionsMenuListener(null)
    }

    /**
     * Initializes the global toolbar of this screen.
     */
    open fun initToolbar() {
        val toolbar = toolbar ?: return
        if (!isShowAsDetail) {
            activity.setupActionBar(toolbar, toolbarTitle, toolbarTitleRes)
        }
        activity.setOptionsMenuListener(::onCreateOptionsMenu)
        toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        toolbar.setNavigationOnClickListener { onToolbarNavigationClick() }
    }

    /**
     * SubClasses can define a [Toolbar] instance.
     * It will be automatically initialized in [initToolbar].
     */
    protected open val toolbar : Toolbar? = null

    /**
     * SubClasses can define a [Int] instance.
     * It will be automatically initialized in [initToolbar].
     */
    protected open val toolbarTitleRes : Int = 0

    /**
     * SubClasses can define a [String] instance.
     * It will be automatically initialized in [initToolbar].
     */
    protected open val toolbarTitle: String? = null

    /**
     * Convenience method to clear or set the secure flag on the window of the [Activity].
     *
     * @param flagEnabled true to clear the secure flag, false to set it
     */
    protected fun setSecureFlag(flagEnabled: Boolean) {
        // The mask limits the change to FLAG_SECURE: true writes 0 and clears it, false sets it,
        // matching the inverted meaning in the doc comment.
        activity.window.setFlags(if (flagEnabled) 0 else WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Hide the soft input keyboard for the current [Activity]
     */
    open fun hideKeyboard() = hideKeyboard(activity)
}
