package de.talvovio.meincongstar.core.ui

import android.content.Context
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
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import de.talvovio.injection.InjectedViewModelFactory
import de.talvovio.injection.Injector
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationFactory
import java.util.UUID
import kotlin.reflect.KClass
import obfuscated.BackStackEntry
import obfuscated.BuildFlags
import obfuscated.ContractsViewModel
import javax.inject.Inject
import obfuscated.ItemsHelper
import obfuscated.Logger
import obfuscated.NavTransition
import obfuscated.NavRoute
import obfuscated.NavScreen
import obfuscated.NavigationRegistry
import obfuscated.NotificationIds
import obfuscated.RemoveFromStackAction
import obfuscated.ScreenBackPressedCallback
import obfuscated.Utilities
import de.talvovio.meincongstar.features.confirmationcode.validate.ValidateConfirmationCodeScreen

/**
 * Base class for all Screens.
 */
abstract class BaseScreen(val arguments: Bundle, private val showBottomBar: Boolean = false) : NavScreen {

    override val isBottomBarVisible: Boolean
        get() = showBottomBar

    @Inject
    lateinit var tracking: Tracking
    @Inject
    lateinit var navController: NavController
    @Inject
    lateinit var navigationRegistry: NavigationRegistry

    lateinit var activity: MainActivity
        private set
    lateinit var viewLifecycleOwner: LifecycleOwner
        private set
    lateinit var backStackEntry: BackStackEntry
        private set
    lateinit var injector: Injector
        private set
    private lateinit var contentView: View

    private val viewModel by viewModels<ContractsViewModel>()

    final override fun onCreate(activity: MainActivity, viewLifecycleOwner: LifecycleOwner, backStackEntry: BackStackEntry) {
        // Attach first: injector, activity and backStackEntry are lateinit and are read below,
        // including by getBackground().
        attachToActivity(activity, backStackEntry)
        this.viewLifecycleOwner = viewLifecycleOwner
        Logger.log("Created screen of type %s", javaClass.name)

        // Registered against the view lifecycle owner, so the dispatcher drops the callback when
        // the view is destroyed and a recreated view does not stack duplicates.
        this.activity.onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, ScreenBackPressedCallback(this))

        val rootView = onCreateView(arguments).apply {
            background = this@BaseScreen.getBackground()
        }

        // Register the injector with the back stack entry
        injector.also {
            // The callback is held by the back stack entry's holder, which ties the injector's
            // lifetime to that entry rather than to this view.
            backStackEntry.screenLifecycle.closeables.add { it.cleanup() }
        }.also {
            this@BaseScreen.viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(this))
        }

        this.activity.configureNotifications(ItemsHelper.listOf(NotificationIds.DEFAULT), true,
            NotificationFactory.create(activity), false)

        contentView = rootView
        // The screen's title shows on its own toolbar.
        (getTitle() ?: getTitleRes().takeIf { it != 0 }?.let(activity::getString))?.let { getToolbar()?.title = it }
        loadDeepLink()
    }

    /**
     * The screen's view, made in onCreate, shown by the NavController's host.
     */
    @Composable
    final override fun ScreenContent() {
        CompositionLocalProvider(
            LocalLifecycleOwner provides viewLifecycleOwner,
            LocalScreen provides this@BaseScreen,
        ) {
            AndroidView(factory = { contentView }, modifier = Modifier.fillMaxSize())
        }
    }

    @Composable
    final override fun ToolbarContent() {
        // A toolbar that stands in the screen's own layout shows there already.
        remember { getToolbar()?.takeIf { it.parent == null } }?.let { toolbar -> AndroidView(factory = { toolbar }) }
    }

    @Composable
    override fun OverlayContent() {}

    override fun onAttach(host: MainActivity, entry: BackStackEntry, navigationController: NavController) {
        attachToActivity(host, entry)
        // A screen that needs a login, opened without a logged-in session, gets the login
        // destination pushed on top.
        if (requiresLogin() &&
            !viewModel.session.isLoggedIn()) {
            // Show the login Screen
            navigationController.navigate(NavRoute("login", null), NavTransition(null))
        }
    }

    /**
     * Every screen requires login except ValidateConfirmationCodeScreen, which must stay reachable
     * without a session.
     */
    open fun requiresLogin() = this !is ValidateConfirmationCodeScreen

    abstract fun onCreateView(savedInstanceState: Bundle?): View
    open fun createMenu(menu: Menu) {}

    /** Shows (or clears) the screen's menu, from createMenu, on its toolbar; a tap goes to onMenuItemSelected. */
    fun setHasOptionsMenu(hasMenu: Boolean) {
        val toolbar = getToolbar() ?: return
        toolbar.menu.clear()
        if (hasMenu) {
            createMenu(toolbar.menu)
            toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        }
    }
    open fun onShow() {}
    open fun onMenuItemSelected(item: MenuItem): Boolean {
        return false
    }

    open fun onHide() {}

    open fun onPause() {
    }

    open fun onDestroyView() {
    }

    fun <I, O> registerResultLauncher(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> = activity.activityResultRegistry.register(UUID.randomUUID().toString(),
        viewLifecycleOwner, contract, callback)

    fun createComposeView(content: @Composable () -> Unit) = ComposeView(activity).apply {
        setComposeContent(this, content)
    }

    fun setComposeContent(composeView: ComposeView, content: @Composable () -> Unit) {
        // The ComposeView needs a view-tree lifecycle owner to compose; the screen's view
        // lifecycle is used so composition stops with the view.
        composeView.setViewTreeLifecycleOwner(viewLifecycleOwner)
        composeView.setContent {
            CompositionLocalProvider(
                LocalLifecycleOwner provides viewLifecycleOwner,
                LocalScreen provides this@BaseScreen,
            ) {
                Box(modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, if (showBottomBar) dimensionResource(R.dimen.bottombar_height) else 0.dp)){
                    content()
                }
            }
        }
    }

    open fun navigateBack() {
        // Just remove the current screen from the back stack
        navController.navigateUp()

        // Close the App, we do not have any pending back navigation anymore
        if (navController.currentBackStack.isEmpty()) {
            // An empty back stack after popping means nothing is left to show, so the whole task
            // is finished instead of leaving a blank screen.
            activity.finishAffinity()
        }
    }

    fun navigateHome() {
        navigate(NavTransition(navController.exitTransitionLambda))
    }

    fun navigate(action: NavTransition) {
        navController.navigate(RemoveFromStackAction(backStackEntry), action)

        // Navigation that clears the stack, for example a pop-up-to without a new destination,
        // also closes the app.
        if (navController.currentBackStack.isEmpty()) {
            activity.finishAffinity()
        }
    }

    fun getInflater(): LayoutInflater = activity.layoutInflater
    fun getMenuInflater2(): MenuInflater = activity.menuInflater
    fun getAppResources(): Resources = activity.resources
    fun getFormattedString(@StringRes textid: Int, vararg args: Any) =
            activity.getString(textid, *args)

    fun getStringById(@StringRes textid: Int) = activity.getString(textid)

    // the forms the screens call: getString, resources, requireContext, composeView
    fun getString(@StringRes textid: Int, vararg args: Any): String = getFormattedString(textid, *args)
    val resources: Resources get() = getAppResources()
    fun requireContext(): Context = activity
    fun composeView(content: @Composable () -> Unit) = createComposeView(content)
    open fun getTitle(): String? = null
    @StringRes
    open fun getTitleRes(): Int = 0
    open fun getToolbar(): Toolbar? = null
    open fun getBackground(): Drawable? {
        // Transparent destinations get no background, so the screen below stays visible.
        return if (!backStackEntry.destination.displayOptions.isOverlay) {
            ResourcesCompat.getDrawable(getAppResources(),
                R.drawable.main_background, activity.theme)
        } else null
    }

    /**
     * Helper function to start an intent. If the intent is a internal element (a screen class name)
     * we will navigate instead of starting the activity.
     */
    fun startIntent(intent: Intent) {
        // Check if this destination is known in our navigation registry
        val destination = intent.component?.className.orEmpty()
        // Intents without a component resolve to an empty name and are expected to miss the
        // registry, falling through to startActivity.
        val componentDescriptor = navigationRegistry.findByName(destination)
        if (componentDescriptor == null) {
            // Just start the activity as usual
            activity.startActivity(intent)
        } else {
            // Navigate to the called destination
            navController.navigate(destination, intent.extras)
        }
    }

    /**
     * Attaches the given activity and back stack entry to the screen and injects its dependencies.
     */
    fun attachToActivity(host: MainActivity, backStackEntry: BackStackEntry) {
        activity = host
        this.backStackEntry = backStackEntry

        // Reuse the scope already registered for this entry id, so calling this from both
        // onCreateView and onEnter yields one injector per back stack entry. A second createScope
        // for the same id is avoided.
        injector = if (Injector.allScopes.containsKey(backStackEntry.id)) {
            Injector.get(backStackEntry.id)
        } else {
            Injector.get().createChild(backStackEntry.id)
        }
        // Injection must follow the scope lookup, because the lateinit fields tracking,
        // navController and navigationRegistry are unset until here.
        injector.inject(this)
    }

    /**
     * Attaches the screen to an older activity that shows the screen's views itself, outside the
     * route stack: [owner] gives the views' lifecycle, [backStackEntry] the entry of the screen's
     * route; dependencies come from the app's scope.
     */
    fun attachToHost(owner: LifecycleOwner, backStackEntry: BackStackEntry) {
        viewLifecycleOwner = owner
        this.backStackEntry = backStackEntry
        injector = Injector.get()
        injector.inject(this)
    }

    /**
     * Set the secure flag based on a setting (hide the app preview)
     */
    fun setSecureFlag(isDebugmode: Boolean) {
        // In debug mode the flag value 0 clears FLAG_SECURE through the mask; otherwise it is set,
        // hiding window content from screenshots and the recents preview.
        val flag = if (isDebugmode) {
            0
        } else {
            WindowManager.LayoutParams.FLAG_SECURE
        }
        // When the build flag skips this, the window flags are left untouched either way, so any
        // earlier state remains.
        if (!BuildFlags.current().skipSecureFlag) {
            activity.window.setFlags(flag, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Hides the current keyboard
     */
    fun hideKeyboard() {
        Utilities.hideKeyboard(activity)
    }

    /**
     * The screen's view model of type VM, from its back stack entry's store, made by the app's
     * injected factory.
     */
    inline fun <reified VM : ViewModel> viewModels(): Lazy<VM> = createViewModel(VM::class)

    /**
     * With a [name], the view model of type VM shared in the activity's store under the name as its
     * key, as AbstractScreen's tagged view models are, so the screens passing a name reach the
     * instance their caller holds; without a name, the screen's own.
     */
    inline fun <reified VM : ViewModel> viewModels(name: String?): Lazy<VM> =
        if (name == null) createViewModel(VM::class) else lazy {
            ViewModelProvider(activity.viewModelStore, InjectedViewModelFactory(activity, activity, arguments, backStackEntry)).get(name, VM::class.java)
        }

    fun <VM : ViewModel> createViewModel(viewModelClass: KClass<VM>): Lazy<VM> = createViewModel(viewModelClass) { arguments }

    /** As [viewModels], with the view model's saved state seeded from [defaultArgs] instead of the screen's arguments. */
    inline fun <reified VM : ViewModel> viewModels(noinline defaultArgs: () -> Bundle): Lazy<VM> =
        createViewModel(VM::class, defaultArgs)

    fun <VM : ViewModel> createViewModel(viewModelClass: KClass<VM>, defaultArgs: () -> Bundle): Lazy<VM> = ViewModelLazy(
        viewModelClass,
        { backStackEntry.stateOwner.viewModelStore },
        { InjectedViewModelFactory(activity, backStackEntry.stateOwner, defaultArgs(), backStackEntry) },
        { CreationExtras.Empty },
    )

    /** Loads what a screen opened by a deep link shows, once its view stands; a retry calls it again. */
    open fun loadDeepLink() {}

    /** Leaves the screen for the one below it. */
    fun close() = navigateBack()

    val layoutInflater: LayoutInflater get() = getInflater()
}
