/*
 * Base class for navigation screens whose content is drawn in Compose, tying each screen to a back
 * stack entry, an injection scope and a view lifecycle. The host calls onAttach first, which
 * injects the screen and redirects to login, no-contracts or contract selection when the screen's
 * requirement chain is not met. onCreate then wires back handling, injector cleanup and the
 * onShow, onHide and onDispose hooks. The Compose slots all pass through wrapContent, which
 * supplies the view lifecycle owner and this screen as composition locals. Because activity,
 * backStackEntry and viewLifecycleOwner are lateinit, most helpers throw if used before
 * attachToActivity or onCreate has set them.
 */
package de.talvovio.meincongstar.core.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import de.talvovio.meincongstar.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.util.findActivity
import kotlinx.coroutines.launch
import obfuscated.AppContextHolder
import obfuscated.AppLogger
import obfuscated.BackStackEntry
import de.talvovio.injection.InjectedViewModelFactory
import de.talvovio.injection.Injector
import obfuscated.ContractsViewModel
import javax.inject.Inject
import obfuscated.NavigationRegistry
import de.talvovio.libs.navigation.NavController
import obfuscated.NavTransition
import obfuscated.NavRoute
import obfuscated.NavScreen
import obfuscated.RemoveFromStackAction
import obfuscated.TalkBackHandler

/**
 * arguments is the fallback Bundle for view models made by createViewModel; bottomBarVisible only
 * feeds isBottomBarVisible, which ScreenContent uses to reserve the bar's height.
 */
abstract class AbstractScreen(
    val arguments: Bundle,
    val isTopLevel: Boolean = true,
    private val bottomBarVisible: Boolean = false,
) : NavScreen {
    @Composable
    abstract fun Content()

    open fun onShow() {}

    open fun onHide() {}

    open fun onDispose() {}

    open fun onPrepare() {}

    open fun onMenuItemSelected(item: MenuItem) = false

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var navController: NavController

    @Inject
    lateinit var navigationRegistry: NavigationRegistry

    @Inject
    lateinit var sessionStore: AppContextHolder

    lateinit var activity: MainActivity
    lateinit var viewLifecycleOwner: LifecycleOwner
        private set

    lateinit var backStackEntry: BackStackEntry

    lateinit var injector: Injector

    /**
     * Scoped to the back stack entry and created lazily on first read, so onAttach may read it
     * only after attachToActivity has set activity and backStackEntry.
     */
    private val contractsViewModel: ContractsViewModel by createViewModel(ContractsViewModel::class)

    final override fun onAttach(
        activity: MainActivity,
        backStackEntry: BackStackEntry,
        navController: NavController,
    ) {
        attachToActivity(activity, backStackEntry)
        // Stored before any redirect below, so the entry records the requirement even when this
        // screen immediately sends the user elsewhere.
        backStackEntry.savedState.putBoolean(
            "SAVED_STATE_REQUIRES_SELECTED_ADMINISTRABLE_CONTRACT",
            isAdministrableContractRequired()
        )
        // The checks run from broadest to narrowest, and the first two return after redirecting.
        // With the defaults, a logged-out user goes only to login, and a logged-in user with no
        // contracts goes to the no-contracts screen without reaching the selection check.
        if (isAuthenticationRequired() && !contractsViewModel.session.isLoggedIn()) {
            navController.navigate(NavRoute("login", null), NavTransition(null))
            return
        }
        if (isContractRequired() && contractsViewModel.hasNoContracts.value) {
            navController.navigate(NavRoute("no_contracts_screen", null), NavTransition(null))
            return
        }
        if (isAdministrableContractRequired() && contractsViewModel.requiresContractSelection.value) {
            val bundle = Bundle()
            bundle.putBoolean("CLOSE_APP_ON_BACK_NAVIGATION", true)
            // Pushes the contract picker on top of this screen with a flag asking it to close the
            // app on back. No return is needed because this is the last check.
            navController.navigate(NavRoute("contracts", bundle))
        }
    }

    override fun onCreate(
        activity: MainActivity,
        viewLifecycleOwner: LifecycleOwner,
        backStackEntry: BackStackEntry,
    ) {
        // Runs the attach step again so that activity, backStackEntry and injector are set in
        // onCreate too. attachToActivity reuses the entry's scope when Injector.allScopes already
        // holds it.
        attachToActivity(activity, backStackEntry)
        this.viewLifecycleOwner = viewLifecycleOwner
        AppLogger.debug("Created screen of type %s", javaClass.name)
        // The callback is tied to viewLifecycleOwner, so the dispatcher only routes back presses
        // while that owner is started and removes the callback when it is destroyed. Each back
        // press goes through popBackStackOrFinish, which subclasses may override.
        this.activity.onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBackStackOrFinish()
                }
            }
        )
        // the component is released together with the back stack entry
        val injector = this.injector
        this.backStackEntry.screenLifecycle.closeables.add { injector.cleanup() }
        // Maps the view lifecycle onto the screen hooks: resuming shows, pausing hides and
        // destruction disposes. Other events are ignored, so onPrepare is never called from here.
        this.viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onShow()
                    Lifecycle.Event.ON_PAUSE -> onHide()
                    Lifecycle.Event.ON_DESTROY -> onDispose()
                    else -> Unit
                }
            }
        )
    }

    @Composable
    final override fun ToolbarContent() {
        // The embedded View toolbar, if a subclass provides one, and the Compose TopBar are both
        // emitted in that order, so a screen that defines both shows both.
        wrapContent {
            toolbar?.let { embedView(it) }
            TopBar()
        }
    }

    /** A screen's Compose toolbar, shown above its content. */
    @Composable
    open fun TopBar() {}

    /**
     * Only reflects the View toolbar. A screen that draws its bar through TopBar alone reports
     * false unless it overrides this.
     */
    open val hasToolbar: Boolean
        get() = toolbar != null

    /** Whether a screen reader is on, for screens that show more then. */
    val talkBackHandler: TalkBackHandler
        get() = TalkBackHandler(activity)

    @Composable
    final override fun ScreenContent() {
        wrapContent {
            // As BaseScreen's showBottomBar: the bar's height stays free under the content.
            if (isBottomBarVisible) {
                Box(Modifier.padding(bottom = dimensionResource(R.dimen.bottombar_height))) { Content() }
            } else {
                Content()
            }
        }
    }

    @Composable
    final override fun OverlayContent() {
        wrapContent {
            Overlay()
        }
    }

    @Composable
    open fun Overlay() {}

    @Composable
    fun embedView(view: View) {
        val activityInCompose = LocalContext.current.findActivity()
        // only shown while the view belongs to the activity of this composition
        if (view.context.findActivity() == activityInCompose) {
            // The factory hands back the same View instance each time, so the view must not
            // already have a parent elsewhere when it is embedded.
            AndroidView(
                factory = { view },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    @Composable
    fun wrapContent(content: @Composable () -> Unit) {
        // Reads viewLifecycleOwner, so calling any slot before onCreate throws. Content below sees
        // this screen through LocalScreen and observes the view lifecycle rather than the
        // activity's.
        CompositionLocalProvider(
            LocalLifecycleOwner provides viewLifecycleOwner,
            LocalScreen provides this
        ) {
            content()
        }
    }

    /**
     * This and the string helpers below delegate to the attached activity, so they only work after
     * attachToActivity.
     */
    val layoutInflater: LayoutInflater
        get() = activity.layoutInflater

    val resources: Resources
        get() = activity.resources

    fun getStringRes(@StringRes id: Int): String {
        return activity.getString(id)
    }

    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String {
        return activity.getString(id, *formatArgs)
    }

    open val title: String? get() = null
    open val toolbar: Toolbar? get() = null

    override val isBottomBarVisible: Boolean
        get() = bottomBarVisible

    fun setComposeContent(composeView: ComposeView, content: @Composable () -> Unit) {
        // Set before setContent so that a ComposeView hosted in a classic layout finds the
        // screen's view lifecycle in its view tree.
        composeView.setViewTreeLifecycleOwner(viewLifecycleOwner)
        composeView.setContent {
            wrapContent(content)
        }
    }

    fun attachToActivity(
        activity: MainActivity,
        backStackEntry: BackStackEntry
    ) {
        this.activity = activity
        this.backStackEntry = backStackEntry

        val injector = if (Injector.allScopes.containsKey(this.backStackEntry)) {
            Injector.get(this.backStackEntry)
        } else {
            Injector.get().createChild(this.backStackEntry)
        }
        this.injector = injector
        injector.inject(this)
    }

    fun registerForResult(
        contract: ActivityResultContracts.StartActivityForResult,
        key: String,
        callback: ActivityResultCallback<ActivityResult>,
    ): ActivityResultLauncher<Intent> {
        // The key joins the class name and the caller's key; for example, key pick on class
        // com.x.AScreen gives com.x.AScreen_pick. Registering against viewLifecycleOwner must
        // happen before that owner is started, otherwise the registry throws.
        return activity.activityResultRegistry.register(
            "${javaClass.name}_$key",
            viewLifecycleOwner,
            contract,
            callback
        )
    }

    open fun isAdministrableContractRequired(): Boolean {
        return isContractRequired()
    }

    open fun isContractRequired(): Boolean {
        return isAuthenticationRequired()
    }

    /**
     * Defaults chain: administrable contract implies contract implies login, and every screen
     * needs a login unless it overrides this (no relogin dialog screen is in the tree), so overriding
     * one changes the defaults below it.
     */
    open fun isAuthenticationRequired() = true

    /**
     * Removes this screen's own entry with the given transition rather than pushing a route. If
     * that leaves the back stack empty, all activities of the task are finished.
     */
    fun navigate(options: NavTransition) {
        navController.navigate(RemoveFromStackAction(backStackEntry), options)
        // if the back stack is empty => finish the activity
        if (navController.currentBackStack.isEmpty()) {
            activity.finishAffinity()
        }
    }

    /**
     * Removes this screen using the controller's exit transition; it pushes no route of its own.
     */
    fun navigateHome() {
        navigate(
            NavTransition(navController.exitTransitionLambda)
        )
    }

    /**
     * With one entry left, navigating up empties the stack and finishAffinity closes the app.
     */
    open fun popBackStackOrFinish() {
        navController.navigateUp()
        if (navController.currentBackStack.isEmpty()) {
            activity.finishAffinity()
        }
    }

    fun observeEvents(lifecycleOwner: LifecycleOwner, observer: (Any?) -> Unit) {
        // Collects in the owner's lifecycleScope, so collection continues while the owner is
        // paused and stops only when it is destroyed. Each call starts another collector.
        lifecycleOwner.lifecycleScope.launch { activity.mainViewModel.dialogEvents.events.collect { observer(it) } }
    }

    fun openIntent(intent: Intent) {
        // An intent without an explicit component yields an empty name. A name known to the
        // registry opens as an in-app route with the intent's extras; anything else starts as a
        // normal activity.
        val windowName = intent.component?.className ?: ""
        if (navigationRegistry.findByName(windowName) != null) {
            navController.navigate(windowName, intent.extras)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Without a tag the model belongs to the back stack entry; with a tag it lives in the activity
     * store under the tag as its key and is shared by every screen using the same tag.
     */
    fun <VM : ViewModel> createViewModel(
        viewModelClass: KClass<VM>,
        tag: String? = null,
        argumentsProvider: () -> Bundle? = { null },
    ): Lazy<VM> = if (tag != null) lazy {
        // Both branches defer creation to the first read, so activity and backStackEntry must be
        // set by then. argumentsProvider is called at creation time, and the screen's arguments
        // are used when it returns null.
        ViewModelProvider(activity.viewModelStore, InjectedViewModelFactory(activity, backStackEntry.stateOwner, argumentsProvider() ?: arguments, backStackEntry)).get(tag, viewModelClass)
    } else ViewModelLazy(
        viewModelClass,
        { backStackEntry.stateOwner.viewModelStore },
        { InjectedViewModelFactory(activity, backStackEntry.stateOwner, argumentsProvider() ?: arguments, backStackEntry) },
        { CreationExtras.Empty },
    )
}
