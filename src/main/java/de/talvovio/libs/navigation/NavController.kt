/*
 * Keeps named back stacks of entries, shows the top non-overlay entry of the current stack through
 * Compose, and draws overlay entries above it. navigate runs a request against this controller,
 * falls back to another stack or the startup route when the current one empties, and calls
 * updateEntries to create screens lazily and drive their lifecycles. It then hands results of
 * removed entries to their target view models, and onBackStackChanged publishes the new top
 * screen, overlays and transition through state flows that NavHost collects. attachActivity binds
 * a new activity, restores saved stacks once and registers ActivityObserver. ActivityObserver
 * forwards activity lifecycle events to entries and writes stacks and shared view model state into
 * the saved state.
 */
package de.talvovio.libs.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry
import de.talvovio.meincongstar.core.ui.MainActivity
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import obfuscated.BackStackEntry
import obfuscated.DestinationChangedListener
import obfuscated.NavScreen
import obfuscated.DefaultStartupNav
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.NavTransition
import obfuscated.NavRoute
import obfuscated.NavRequest
import obfuscated.NavigationKeyListener
import obfuscated.NavigatorListener
import obfuscated.ResultRequest
import obfuscated.SavedBackStackEntry
import obfuscated.SavedBackStacks
import obfuscated.ScreenLifecycleOwner
import obfuscated.SharedViewModel
import obfuscated.SharedViewModelStore
import obfuscated.mapState
import obfuscated.moveToState

/**
 *  The NavController is responsible for handling the backstack manually.
 */
class NavController(
    val navGraph: NavigationRegistry
) {

    /**
     * Set by attachActivity and cleared on ON_DESTROY only while it is still the same activity.
     * While it is null, NavHost draws nothing and onBackStackChanged publishes no new top.
     * updateEntries fails on checkNotNull if an entry in the visible part of the stack needs it.
     */
    var activity: MainActivity? = null
    /**
     * Registered on the current activity's lifecycle and saved state registry; attachActivity
     * removes the previous one first, so one activity feeds this controller at a time.
     */
    var activityObserver: ActivityObserver? = null

    // backstack
    private var isNavigating = false
    /**
     * "default_stack" is both the first key and the fallback when restored state has no key list.
     */
    private var currentStackKey = "default_stack"
    /**
     * Ordered by last selection, so the last key is always the current one. navigate searches it
     * from the end to find the stack to return to when the current stack empties.
     */
    private val stackKeys = arrayListOf(currentStackKey)
    /** The key of the back stack shown: a bottom bar tab's ("dashboard", "contract", "profile"), or the first one. */
    val currentKey: String
        get() = currentStackKey
    /**
     * Values are read-only lists, so a stack changes only when a new list is stored under its key,
     * as replaceCurrentBackStack does. A list captured earlier then stays a snapshot that can be
     * compared with != to detect a change.
     */
    var backStacks: LinkedHashMap<String, List<BackStackEntry>> = linkedMapOf()
        private set
    /**
     * Empty when the current key has no stack yet, for instance right after selectStack with a new
     * key.
     */
    val currentBackStack: List<BackStackEntry>
        get() = backStacks[currentStackKey] ?: emptyList()

    // recently added screen
    private val topEntryFlow = MutableStateFlow<NavScreen?>(null)
    private val topEntryState = topEntryFlow.mapState { screen -> screen?.let { entriesByScreen[it] } }
    /**
     * The entry last published as top by onBackStackChanged; it is compared with the new top there
     * so the leaving entry can be stopped.
     */
    private val topEntry = mutableStateOf<BackStackEntry?>(null)

    // hashmap to handle animatable entries
    private val entriesByScreen = ConcurrentHashMap<NavScreen, BackStackEntry>()

    // unified transition animation
    private val enterTransition = fadeIn(animationSpec = tween())
    /**
     * Both default lambdas below pair this fade out with the fade in, so forward and back
     * navigation look the same unless a caller replaces them.
     */
    private val exitTransition = fadeOut(animationSpec = tween())

    /**
     * Read when navigate is called, as the default transition for forward navigation and whenever
     * onBackStackChanged gets no transition of its own.
     */
    var enterTransitionLambda: AnimatedContentTransitionScope<*>.() -> ContentTransform =
        { enterTransition togetherWith exitTransition }
    /**
     * Default transition of navigateUp and so of navigateBack.
     */
    var exitTransitionLambda: AnimatedContentTransitionScope<*>.() -> ContentTransform =
        { enterTransition togetherWith exitTransition }

    // transition used by the screen animation, replaced on every back stack change
    private val transitionSpecFlow = MutableStateFlow<AnimatedContentTransitionScope<*>.() -> ContentTransform>(
        { EnterTransition.None togetherWith ExitTransition.None }
    )

    // dialog
    private val overlayEntriesFlow = MutableStateFlow<List<BackStackEntry>>(emptyList())

    /**
     * Each overlay entry's screen is its own flow, so the combined list updates when any overlay's
     * screen is created or cleared. flatMapLatest drops the old combination when the overlay list
     * changes. combine over no flows emits nothing, so the empty case emits an empty list
     * explicitly and overlays disappear from NavHost.
     */
    private val visibleOverlayScreens = overlayEntriesFlow
        .map { it.map { entry -> entry.screen } }
        .flatMapLatest { flows ->
            if (flows.isEmpty()) flowOf(emptyList<NavScreen?>().toImmutableList())
            else combine(flows) { it.toList().toImmutableList() }
        }

    /**
     * Shared by destroyEntries. A nested call made while entries are being destroyed appends to
     * this queue, and whichever loop is running drains it.
     */
    private val pendingDestroyEntries = ConcurrentLinkedQueue<BackStackEntry>()

    val extraContents: ImmutableList<@Composable () -> Unit> =
        emptyList<@Composable () -> Unit>().toImmutableList()

    // interop
    val destinationListeners = CopyOnWriteArrayList<DestinationChangedListener>(arrayListOf())

    /**
     * Notified by selectStack only when the selected key differs from the current one.
     */
    val keyListeners = CopyOnWriteArrayList<NavigationKeyListener>(arrayListOf())

    val navigators = CopyOnWriteArrayList<NavigatorListener>(arrayListOf())

    // view model store helper
    private val sharedViewModelStores = SharedViewModelStore()

    // navigations requested while another one is being processed
    private val pendingNavigations = ConcurrentLinkedQueue<Runnable>()

    // returns the existing store for [name] or creates a new one
    fun createSharedViewModel(name: String, entry: BackStackEntry): SharedViewModel {
        // Stores are keyed by name. The first caller creates one with an empty Bundle as state;
        // later callers with the same name join it through addEntry and get the same instance, so
        // several entries share one store.
        val stores = sharedViewModelStores.store
        val existing = stores[name]
        if (existing == null) {
            val created = SharedViewModel(name, entry, Bundle(), sharedViewModelStores)
            stores[name] = created
            return created
        }
        existing.addEntry(entry)
        return existing
    }

    /**
     * Draws nothing until an activity is attached. The column stacks toolbar, animated screen area
     * and bottom content of the top screen. Overlays follow inside the Box and so are drawn above
     * it, in stack order, with later overlays on top. Overlays whose screen is not created yet are
     * null and skipped.
     */
    @Composable
    internal fun NavHost(
        modifier: Modifier
    ) {
        if (activity != null) {
            Box(modifier) {
                // Set by onBackStackChanged to the screen of the top non-overlay entry.
                val screen = topEntryFlow.collectAsState()
                Column(modifier = Modifier.fillMaxSize()) {
                    TopBarContent(screen.value)
                    NavigationContent(screen.value)
                    BottomBarContent(screen.value)
                }
                // The overlay flow is not a StateFlow, so it needs an initial value.
                val overlayScreens = visibleOverlayScreens.collectAsState(emptyList())
                for (overlayScreen in overlayScreens.value) {
                    overlayScreen?.ScreenContent()
                }
            }
        }
    }

    /**
     * Draws the top screen's toolbar once its entry has a lifecycle.
     */
    @Composable
    private fun TopBarContent(screen: NavScreen?) {
        ScreenLifecycle(screen) { it.ToolbarContent() }
    }

    /**
     * AnimatedContent is keyed on the screen object, so a new screen for the same destination
     * still animates.
     */
    @Composable
    private fun ColumnScope.NavigationContent(screen: NavScreen?) {
        val transition = transitionSpecFlow.collectAsState()
        // remember(transition) keeps the same State object, so the lambda is built once. It reads
        // transition.value when an animation starts, which picks up the spec that
        // onBackStackChanged stores before publishing the new screen.
        val transitionSpec: AnimatedContentTransitionScope<NavScreen?>.() -> ContentTransform =
            remember(transition) { { transition.value(this) } }
        // Every target goes through ScreenLifecycle, the outgoing one too. An outgoing screen
        // whose entry is already DESTROYED, or is no longer in entriesByScreen, shows as empty
        // during its exit animation.
        AnimatedContent(
            targetState = screen,
            modifier = Modifier.weight(1f).fillMaxSize(),
            transitionSpec = transitionSpec,
            label = "animation between screens",
        ) { target ->
            ScreenLifecycle(target) { it.ScreenContent() }
        }
    }

    /**
     * Draws the top screen's OverlayContent below the animated area.
     */
    @Composable
    private fun BottomBarContent(screen: NavScreen?) {
        ScreenLifecycle(screen) { it.OverlayContent() }
    }

    // shows the content only once the entry of the screen has a lifecycle
    @Composable
    private fun ScreenLifecycle(
        screen: NavScreen?,
        content: @Composable (NavScreen) -> Unit
    ) {
        // The screen is mapped back to its entry, and the state is read from that entry's
        // stateOwner.
        val lifecycleStateFlow = screen?.let { entriesByScreen[it] }?.stateOwner?.lifecycleRegistry?.currentStateFlow
        val lifecycleState = lifecycleStateFlow?.collectAsStateWithLifecycle()
        // An unknown screen or a missing state owner counts as DESTROYED.
        val state = lifecycleState?.value ?: Lifecycle.State.DESTROYED
        // DESTROYED is the only state below INITIALIZED. A destroyed or unknown screen is hidden,
        // and a newly created entry in INITIALIZED already draws.
        if (screen != null && state >= Lifecycle.State.INITIALIZED) {
            content(screen)
        }
    }

    /**
     * Must be called for each new activity instance, with that activity's saved state, before
     * screens can be created.
     */
    fun attachActivity(mainActivity: MainActivity, savedState: Bundle?) {
        // Unregistering before registering below matters: a saved state registry rejects a second
        // provider under a key that is already registered, which happens when the same activity is
        // attached twice.
        activityObserver?.let { observer ->
            observer.activity.lifecycle.removeObserver(observer)
            observer.activity.savedStateRegistry.unregisterSavedStateProvider("default")
        }
        activityObserver = null
        activity = mainActivity

        // Published state is reset so NavHost shows nothing until the onBackStackChanged call at
        // the end publishes the rebuilt top.
        topEntry.value = null
        topEntryFlow.value = null
        overlayEntriesFlow.value = emptyList()
        entriesByScreen.clear()
        // Screens and lifecycles belong to one activity. All shown entries are destroyed (as in
        // destroyEntries; one never shown, such as the dashboard under a deep link's screen, is
        // still INITIALIZED) and all screens cleared; updateEntries then recreates the visible ones.
        for (entry in backStacks.values.flatten()) {
            if (entry.screenLifecycle.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                entry.screenLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
            // With the screen cleared, updateEntries calls the destination's factory again for
            // this entry.
            entry.screen.value = null
        }

        val observer = ActivityObserver(mainActivity)
        activityObserver = observer
        mainActivity.lifecycle.addObserver(observer)
        // The key "default" must match the key consumed below and the one unregistered above.
        mainActivity.savedStateRegistry.registerSavedStateProvider("default", observer)

        // consumeRestoredStateForKey hands the bundle out only once. Saved stacks are restored
        // only when this controller holds no stacks yet; after a configuration change the
        // in-memory stacks are kept.
        val restored = mainActivity.savedStateRegistry.consumeRestoredStateForKey("default")
        if (backStacks.isEmpty() && restored != null) {
            // The class loader is set before reading parcelables so that classes of the app can be
            // unmarshalled.
            restored.classLoader = getClassLoader()
            // Any other type is ignored, and nothing is restored.
            val saved = restored.getParcelable<Parcelable>("backstack") as? SavedBackStacks
            if (saved != null) {
                val restoredMap = LinkedHashMap<String, List<BackStackEntry>>()
                // Stack keys, entry ids, arguments, results and visibility come back as saved. A
                // saved name that no destination in navGraph carries any more makes restoring
                // throw.
                for ((key, entries) in saved.stacks) {
                    restoredMap[key] = entries.map { savedEntry ->
                        val destination = navGraph.findByName(savedEntry.name)
                            ?: error("Could not find navigation target for name ${savedEntry.name}")
                        // The state owner reads this bundle, which can hold app classes.
                        savedEntry.savedState.classLoader = getClassLoader()
                        BackStackEntry(
                            savedEntry.name,
                            destination,
                            savedEntry.arguments,
                            LinkedHashSet(savedEntry.sharedViewModelNames),
                            savedEntry.resultRequest,
                            savedEntry.result,
                            savedEntry.id,
                            savedEntry.savedState
                        ).apply { visible.value = savedEntry.visible }
                    }
                }
                // Shared stores are rebuilt from the entries. The first entry that names a store
                // creates it with its saved state, and later entries join it. Restoring throws if
                // the saved array is missing or lacks a name an entry refers to.
                val stores = sharedViewModelStores.store
                stores.clear()
                val savedStores = restored.getParcelableArray("SharedViewModelStores")!!
                    .map { it as ParcelableSharedViewModelStore }.associateBy { it.name }
                for (entry in restoredMap.values.flatten()) {
                    for (name in entry.sharedViewModelNames) {
                        val store = stores[name]
                        if (store == null) {
                            val state = savedStores[name]?.state ?: error("Required value was null.")
                            stores[name] = SharedViewModel(name, entry, state, sharedViewModelStores)
                        } else {
                            store.addEntry(entry)
                        }
                    }
                }
                backStacks = restoredMap
                // saveState writes the keys in selection order, so the last one becomes current
                // again.
                val keys = restored.getStringArrayList("key stack key")
                stackKeys.clear()
                stackKeys.addAll(keys ?: listOf("default_stack"))
                currentStackKey = stackKeys.last()
            }
        }

        // Taken before updateEntries, so notifyBackStackChanged fires only if the current stack
        // was replaced while updateEntries ran.
        val previousStack = currentBackStack
        // Screens are attached only when the activity is not being recreated for a configuration
        // change.
        updateEntries(!mainActivity.isChangingConfigurations)
        notifyBackStackChanged(previousStack)
        // An empty old stack makes listeners see the current stack as a change after attaching.
        onBackStackChanged(NavTransition(null), emptyList())
    }

    /**
     * Compares lists by equality, so an equal but new list counts as no change. Each listener gets
     * the old stack, the new one and all stacks.
     */
    fun notifyBackStackChanged(oldStack: List<BackStackEntry>) {
        if (currentBackStack != oldStack) {
            for (listener in destinationListeners) {
                listener.merge(oldStack, currentBackStack, backStacks)
            }
        }
    }

    /**
     * Builds an entry that is not yet on any stack: it gets a new random id, no shared view models
     * and no result. A null arguments bundle becomes an empty one. Both bundles get the class
     * loader so parcelables inside them can be read.
     */
    fun createEntry(
        arguments: Bundle?,
        destination: NavTarget,
        resultRequest: ResultRequest<*, *>?
    ): BackStackEntry {
        val entryArguments = arguments ?: Bundle()
        entryArguments.classLoader = getClassLoader()
        val savedState = Bundle()
        savedState.classLoader = getClassLoader()
        val sharedViewModelNames = LinkedHashSet<String>()
        val id = UUID.randomUUID().toString()
        return BackStackEntry(
            destination.name,
            destination,
            entryArguments,
            sharedViewModelNames,
            resultRequest,
            null,
            id,
            savedState
        )
    }

    /**
     * The activity's loader while one is attached, otherwise the loader of this class.
     */
    fun getClassLoader(): ClassLoader =
        activity?.classLoader ?: NavController::class.java.classLoader!!

    /**
     * Walks the current stack from the top down. For example, in [A, B, D] with overlay D, the top
     * screen index is 1, so D and B get screens, attach and onCreate, are made visible and are
     * resumed. A is stopped and keeps any screen it has. attachScreens controls only onAttach.
     */
    fun updateEntries(attachScreens: Boolean) {
        val stack = currentBackStack
        for (entry in stack.reversed()) {
            // Recomputed on every pass because work done for an entry above may have changed the
            // stack. When the stack holds only overlays it is -1 and every entry qualifies.
            val topScreenIndex = currentBackStack.indexOfLast { !it.isOverlay }
            if (currentBackStack.indexOf(entry) >= topScreenIndex) {
                val currentActivity = checkNotNull(activity)
                // create the screen lazily for entries within the visible part of the stack
                val screen = entry.screen.value ?: if (entry.isCreatingScreen) {
                    null
                } else {
                    entry.isCreatingScreen = true
                    val created = entry.destination.screen(entry.arguments)
                    entry.screen.value = created
                    // Lets ScreenLifecycle find the entry from the screen that NavHost holds.
                    entriesByScreen[created] = entry
                    entry.screen.value = created
                    entry.screenLifecycleFlow.value = ScreenLifecycleOwner()
                    entry.isCreatingScreen = false
                    created
                }
                // Runs on every call with attachScreens true, not only after creation, so the same
                // screen can be attached more than once.
                if (attachScreens && screen != null) {
                    screen.onAttach(currentActivity, entry, this)
                }
                val lifecycleOwner = entry.screenLifecycle
                val state = lifecycleOwner.lifecycleRegistry.currentState
                // ON_CREATE moves the lifecycle out of INITIALIZED, so onCreate runs once per
                // screen lifecycle owner.
                if (screen != null && state == Lifecycle.State.INITIALIZED && isInScreenLifecycle(entry)) {
                    lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    screen.onCreate(currentActivity, lifecycleOwner, entry)
                }
            }
            // stop if the back stack was replaced in the meantime
            if (currentBackStack != stack) return
            if (isInScreenLifecycle(entry)) {
                entry.visible.value = true
                // The entry's state owner, not its screen lifecycle, goes to RESUMED here;
                // updateScreenLifecycle below sets the screen lifecycle.
                moveToState(entry.stateOwner, Lifecycle.State.RESUMED, null)
            } else {
                stopEntry(entry)
            }
            updateScreenLifecycle(entry)
        }
    }

    /**
     * Sets the screen lifecycle from the entry's position. In [A, B, D] with overlay D, D goes to
     * RESUMED. B is paused to STARTED because D covers it, and A is left as it is. Without an
     * overlay above it, the top screen is resumed. Entries not in the stack are ignored.
     */
    fun updateScreenLifecycle(entry: BackStackEntry) {
        val lifecycleOwner = entry.screenLifecycle
        val topScreenIndex = currentBackStack.indexOfLast { !it.isOverlay }
        val index = currentBackStack.indexOf(entry)
        if (index >= 0) {
            if (entry.isOverlay && index > topScreenIndex) {
                moveToState(lifecycleOwner, Lifecycle.State.RESUMED, activity)
            }
            if (index == topScreenIndex) {
                val topOverlayIndex = currentBackStack.indexOfLast { it.isOverlay }
                if (topOverlayIndex > index) {
                    // an overlay covers the screen
                    if (lifecycleOwner.lifecycleRegistry.currentState >= Lifecycle.State.RESUMED) {
                        // A single ON_PAUSE from RESUMED lands on STARTED; a lower state is raised
                        // to STARTED instead.
                        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                        return
                    }
                    moveToState(lifecycleOwner, Lifecycle.State.STARTED, activity)
                    return
                }
                moveToState(lifecycleOwner, Lifecycle.State.RESUMED, activity)
                return
            }
        }
    }

    /**
     * Publishes the result of a back stack change. A call made while one is running, for example
     * from a listener, is queued and replayed after it. Listeners are notified only when there is
     * a non-overlay top entry and an activity.
     */
    fun onBackStackChanged(options: NavTransition?, oldStack: List<BackStackEntry>) {
        if (isNavigating) {
            pendingNavigations.add(Runnable { onBackStackChanged(options, oldStack) })
            return
        }
        isNavigating = true
        val topScreenIndex = currentBackStack.indexOfLast { !it.isOverlay }
        // Only overlays above the top screen are shown; overlays under it stay hidden.
        overlayEntriesFlow.value = currentBackStack.filterIndexed { index, entry ->
            index > topScreenIndex && entry.isOverlay
        }
        val newTop = currentBackStack.lastOrNull { !it.isOverlay }
        val activity = activity
        if (newTop != null && activity != null) {
            val previousTop = topEntry.value
            if (previousTop != newTop && previousTop != null) {
                // The leaving top entry is hidden and stopped. When the top is unchanged, nothing
                // is stopped.
                stopEntry(previousTop)
            }
            // Set before the new screen is published, so the animation to it uses this spec; a
            // missing transition falls back to enterTransitionLambda.
            transitionSpecFlow.value = options?.transition ?: enterTransitionLambda
            activity.lifecycleScope.launch {
                newTop.visible.value = true
                topEntry.value = newTop
                topEntryFlow.value = newTop.screen.value
            }
            notifyBackStackChanged(oldStack)
        }
        isNavigating = false
        // The flag is cleared first so that each queued call runs in full, with the old stack it
        // captured.
        while (pendingNavigations.isNotEmpty()) {
            pendingNavigations.poll()?.run()
        }
    }

    /**
     * Steps run in order: capture the old stack, run the request, fall back to another stack or
     * the startup route, create and lifecycle entries, deliver results, then publish. A null
     * transition asks the request for its defaultOptions. The default argument reads
     * enterTransitionLambda at call time.
     */
    @Suppress("UNCHECKED_CAST")
    fun navigate(
        navigationRequest: NavRequest,
        optionsBuilder: NavTransition? = NavTransition(enterTransitionLambda)
    ) {
        val oldStack = currentBackStack
        val lastEntry = oldStack.lastOrNull()
        val options = optionsBuilder ?: navigationRequest.defaultOptions(this)
        navigationRequest.execute(this)
        // A tab's stack emptied by Back gives way to the stack shown before it.
        if (currentBackStack.isEmpty()) {
            // Picks the most recently selected other stack that still has entries and drops the
            // empty one with its key. For example, keys [default_stack, profile] with profile
            // emptied leave only default_stack selected. If no other stack has entries, the empty
            // one stays and the startup route fills it.
            stackKeys.lastOrNull { it != currentStackKey && !backStacks[it].isNullOrEmpty() }?.let { previous ->
                backStacks.remove(currentStackKey)
                stackKeys.remove(currentStackKey)
                selectStack(previous)
            }
        }
        // startup item
        if (currentBackStack.isEmpty()) {
            DefaultStartupNav().execute(this)
        }
        // Focus is cleared only when the top entry changed.
        if (lastEntry != currentBackStack.lastOrNull()) activity?.currentFocus?.clearFocus()
        updateEntries(true)

        // deliver the results of removed entries to the view model of their target entry
        for (poppedEntry in oldStack.reversed()) {
            if (!currentBackStack.contains(poppedEntry)) {
                val request = poppedEntry.resultRequest as ResultRequest<Parcelable, ViewModel>?
                val result = poppedEntry.result
                if (request != null && result != null) {
                    val targetEntry = currentBackStack.firstOrNull { it.id == request.targetEntryId }
                    if (targetEntry != null) {
                        val type = request.viewModelClass as Class<ViewModel>
                        // Used only when the store has no instance of the class yet. It needs a
                        // no-argument constructor that can be called from here.
                        val factoryProducer: () -> ViewModelProvider.Factory = {
                            object : ViewModelProvider.Factory {
                                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                                    modelClass.cast(type.getDeclaredConstructor().newInstance())
                            }
                        }
                        val sharedViewModelName = request.sharedViewModelName
                        val viewModel = if (sharedViewModelName == null) {
                            ViewModelLazy(
                                type.kotlin,
                                { targetEntry.stateOwner.viewModelStore },
                                factoryProducer
                            ).value
                        } else {
                            // Also adds the target entry to the named store, creating the store if
                            // needed.
                            val sharedViewModel = createSharedViewModel(sharedViewModelName, targetEntry)
                            ViewModelLazy(
                                type.kotlin,
                                { sharedViewModel.stateOwner.viewModelStore },
                                factoryProducer
                            ).value
                        }
                        request.resultHandler.onResult(result, viewModel)
                    }
                }
            }
        }
        onBackStackChanged(options, oldStack)
    }

    /**
     * True for the top non-overlay entry and every entry above it. In [A, B, D] with overlay D, B
     * and D are true and A is false. Entries not in the current stack are false.
     */
    fun isInScreenLifecycle(entry: BackStackEntry): Boolean {
        val indexOfEntry = currentBackStack.indexOf(entry)
        val topScreenIndex = currentBackStack.indexOfLast { !it.isOverlay }
        return indexOfEntry != -1 && indexOfEntry >= topScreenIndex
    }

    /**
     * Works in two passes over the given entries. First every state owner is stopped and every
     * screen lifecycle destroyed. Then each state owner is destroyed and its view model store
     * cleared. All screens therefore end before any view model is cleared.
     */
    fun destroyEntries(backStackEntries: List<BackStackEntry>) {
        for (entry in backStackEntries) {
            val registry = entry.stateOwner.lifecycleRegistry
            // The state owner is stopped here while the screen lifecycle is destroyed;
            // entries are then queued in pendingDestroyEntries and disposed of below.
            if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            val screenRegistry = entry.screenLifecycle.lifecycleRegistry
            if (screenRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                screenRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        }
        pendingDestroyEntries.addAll(backStackEntries)
        while (pendingDestroyEntries.isNotEmpty()) {
            val entry = pendingDestroyEntries.poll() ?: break
            val registry = entry.stateOwner.lifecycleRegistry
            if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
            entry.stateOwner.viewModelStore.clear()
        }
    }

    /**
     * Wraps the path and bundle in a NavRoute and runs it like any other request.
     */
    fun navigate(path: String, bundle: Bundle? = null, optionsBuilder: NavTransition? = NavTransition(enterTransitionLambda)) {
        navigate(NavRoute(path, bundle), optionsBuilder)
    }

    /**
     * The snapshot copies every list, so the return value is true exactly when some stack differs
     * after the ".." route has run, and false when nothing changed.
     */
    fun navigateUp(optionsBuilder: NavTransition? = NavTransition(exitTransitionLambda)): Boolean {
        val snapshot = backStacks.mapValues { it.value.toList() }
        navigate(NavRoute("..", null), optionsBuilder)
        return backStacks != snapshot
    }

    /**
     * Applies only to visible entries that are not destroyed. Events that move a lifecycle up are
     * not applied directly: updateScreenLifecycle picks the target, so a screen covered by an
     * overlay stays STARTED on ON_RESUME. Events that move it down apply when the entry is above
     * the event's target. For example, a RESUMED entry on ON_STOP drops to CREATED.
     */
    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        for (entry in currentBackStack) {
            val lifecycleOwner = entry.screenLifecycle
            val state = lifecycleOwner.lifecycleRegistry.currentState
            if (entry.visible.value && state != Lifecycle.State.DESTROYED) {
                if (listOf(
                        Lifecycle.Event.ON_CREATE,
                        Lifecycle.Event.ON_START,
                        Lifecycle.Event.ON_RESUME
                    ).contains(event) && state < event.targetState
                ) {
                    updateScreenLifecycle(entry)
                    continue
                }
                if (listOf(
                        Lifecycle.Event.ON_PAUSE,
                        Lifecycle.Event.ON_STOP,
                        Lifecycle.Event.ON_DESTROY
                    ).contains(event) && state > event.targetState
                ) {
                    lifecycleOwner.handleLifecycleEvent(event)
                }
            }
        }
    }

    /**
     * Makes the back stack under key the current one (a new, empty one if there is none yet); the
     * keys keep the order in which the stacks were last selected.
     */
    fun selectStack(key: String) {
        val changed = key != currentStackKey
        stackKeys.remove(key)
        stackKeys.add(key)
        currentStackKey = key
        // Selecting the current key again only moves it to the end of the order.
        if (changed) keyListeners.forEach { it.onKeyChanged(key) }
    }

    fun replaceCurrentBackStack(stack: List<BackStackEntry>) {
        // Stores the list without creating screens, changing lifecycles or notifying listeners.
        backStacks[currentStackKey] = stack
    }

    /**
     * Hides the entry and brings a started or resumed screen lifecycle down to CREATED; the state
     * owner is left as it is.
     */
    private fun stopEntry(entry: BackStackEntry) {
        entry.visible.value = false
        val lifecycleRegistry = entry.screenLifecycle.lifecycleRegistry.takeIf { it.currentState >= Lifecycle.State.STARTED }
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Forwards the activity's start, resume, pause, stop and destroy events to the entries, and
     * saves all stacks under the provider key "default".
     */
    inner class ActivityObserver(val activity: MainActivity) : LifecycleEventObserver, SavedStateRegistry.SavedStateProvider {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

            when (event) {
                Lifecycle.Event.ON_START -> { dispatchLifecycleEvent(event) }
                Lifecycle.Event.ON_PAUSE -> { dispatchLifecycleEvent(event) }
                Lifecycle.Event.ON_STOP -> { dispatchLifecycleEvent(event) }
                Lifecycle.Event.ON_RESUME -> { dispatchLifecycleEvent(event) }
                Lifecycle.Event.ON_DESTROY -> {
                    // Ignored when a different activity is attached by now, so a late destroy does
                    // not detach its successor.
                    if (this@NavController.activity != activity) return
                    dispatchLifecycleEvent(event)
                    this@NavController.activity = null
                }
                else -> Unit
            }
        }

        /**
         * The keys "backstack", "key stack key" and "SharedViewModelStores" must match what
         * attachActivity reads. Each entry's saved state is copied first, and its state owner then
         * writes its registry into the copy, so the entry's own bundle is left unchanged.
         */
        override fun saveState(): Bundle {
            return Bundle().apply {
                val savedBackStacks = HashMap<String, List<SavedBackStackEntry>>()
                for ((key, entries) in backStacks) {
                    savedBackStacks[key] = entries.map { entry ->
                        // save saved state registry
                        val savedState = Bundle()
                        savedState.putAll(entry.savedState)
                        entry.stateOwner.savedStateController.performSave(savedState)
                        SavedBackStackEntry(
                            entry.route,
                            entry.id,
                            entry.arguments,
                            savedState,
                            entry.visible.value,
                            entry.sharedViewModelNames.toList(),
                            entry.resultRequest,
                            entry.result
                        )
                    }
                }
                putParcelable("backstack", SavedBackStacks(savedBackStacks))

                // Written in selection order, so the current key is last.
                putStringArrayList("key stack key", ArrayList(stackKeys))
                putParcelableArray(
                    "SharedViewModelStores",
                    sharedViewModelStores.store.values.map { sharedViewModel ->
                        val savedState = Bundle()
                        sharedViewModel.stateOwner.savedStateController.performSave(savedState)
                        ParcelableSharedViewModelStore(sharedViewModel.name, savedState)
                    }.toTypedArray()
                )
            }
        }
    }

    /** The older screens' name of [navigateUp]: one step back. */
    fun navigateBack() {
        // Uses navigateUp's default back transition and ignores whether anything changed.
        navigateUp()
    }
}
