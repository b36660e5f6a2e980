/*
 * Keeps several named back stacks of entries, draws the top of the current stack as Compose UI,
 * and drives each entry's AndroidX lifecycle from the shape of the stack and from the host
 * activity. attachActivity must run first. It drops screens made for an earlier activity, restores
 * stacks and shared view model stores from saved state, and then runs updateEntryStates and
 * applyStackChange. A navigation runs request.execute, then updateEntryStates to create screens
 * and move lifecycles, then delivers results from removed entries, and then runs applyStackChange,
 * which publishes the new top and its overlays to the flows that renderNavHost reads. The current
 * stack is the list under currentStackKey, and overlay entries after its last non-overlay entry
 * are drawn above that entry.
 */
package obfuscated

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry
import de.talvovio.meincongstar.core.ui.MainActivity
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * navGraph is used only to turn saved entry names back into destinations during restore.
 */
class NavHostController(private val navGraph: NavGraph) {

    /**
     * Set by attachActivity and cleared by ActivityObserver on ON_DESTROY of the same activity.
     * While it is null, renderNavHost draws nothing.
     */
    private var activity: MainActivity? = null

    /**
     * Removed from the old activity before a new one is attached, so that only one activity feeds
     * lifecycle events and saved state.
     */
    private var activityObserver: ActivityObserver? = null

    /**
     * Selects which list in backStacks counts as the current stack. On restore it becomes the last
     * element of stackKeys.
     */
    private var currentStackKey: String = "default_stack"
    private var stackKeys: ArrayList<String> = ArrayList(listOf("default_stack"))
    /**
     * popBackStack detects a change by comparing this map with a copied snapshot.
     */
    private var backStacks = LinkedHashMap<String, List<BackStackEntry>>()

    /**
     * Screen of the topmost non-overlay entry. It is null until the first applyStackChange sets
     * it.
     */
    private val visibleEntry = MutableStateFlow<NavScreen?>(null)
    /**
     * Maps the screen back to its entry through entriesByComposable, so it yields null when the
     * screen is null or not registered, such as right after attachActivity clears the map.
     */
    val visibleEntryFlow = visibleEntry.mapState { screen -> screen?.let { entriesByComposable[it] } }

    /**
     * Compared in applyStackChange so that the previous top is stopped when a different
     * non-overlay entry takes over.
     */
    private val topEntry = mutableStateOf<BackStackEntry?>(null)

    /**
     * Reverse index from screen to entry. It is filled when updateEntryStates creates a screen,
     * and renderEntryContent reads it to find the lifecycle.
     */
    private val entriesByComposable = ConcurrentHashMap<NavScreen, BackStackEntry>()

    val enterTransition: EnterTransition = fadeIn(animationSpec = tween())

    val exitTransition: ExitTransition = fadeOut(animationSpec = tween())

    /**
     * navigate and navigateTo default to this spec, and popBackStack defaults to
     * defaultExitTransition. Both combine the same fade in and fade out.
     */
    var defaultEnterTransition: AnimatedContentTransitionScope<NavScreen?>.() -> ContentTransform =
        { enterTransition togetherWith exitTransition }
        private set
    var defaultExitTransition: AnimatedContentTransitionScope<NavScreen?>.() -> ContentTransform =
        { enterTransition togetherWith exitTransition }
        private set

    /**
     * Starts with no animation, so the first screen appears without a fade. applyStackChange
     * replaces it before each change of top.
     */
    private val activeTransition =
        MutableStateFlow<AnimatedContentTransitionScope<NavScreen?>.() -> ContentTransform>(
            { EnterTransition.None togetherWith ExitTransition.None }
        )

    // Overlay entries stacked above the topmost non-overlay entry
    private val visibleEntries = MutableStateFlow<List<BackStackEntry>>(emptyList())

    /**
     * mapNotNull drops overlay entries whose screen has not been created yet.
     */
    val backStackFlow: Flow<List<NavScreen>> =
        visibleEntries.map { entries -> entries.mapNotNull { it.screen.value } }.catch {}

    /**
     * retireEntries appends entries here after stopping and destroying them.
     */
    val pendingEntries = ConcurrentLinkedQueue<BackStackEntry>()

    val entriesFlow = persistentListOf<BackStackEntry>()

    /**
     * True only while applyStackChange runs. A nested call is queued in deferredActions instead of
     * running inside the first one.
     */
    private var isNavigating = false

    /**
     * CopyOnWriteArrayList iterates a snapshot, so a listener may add or remove listeners while
     * dispatchStackChange is iterating.
     */
    val destinationChangedListeners = CopyOnWriteArrayList<DestinationChangedListener>()
    val cleanupListeners = CopyOnWriteArrayList<() -> Unit>()

    /**
     * Stores keyed by name, shared by every entry that lists the name in sharedViewModelKeys. They
     * are saved and restored together with the stacks.
     */
    private val sharedViewModels = SharedViewModelRegistry()

    private val deferredActions = ConcurrentLinkedQueue<Runnable>()

    /**
     * For the top non-overlay screen, lays out the top bar, the animated content (which takes the
     * remaining height) and the bottom bar in a column. It then draws each overlay's content in
     * the same Box in stack order, so later overlays paint above earlier ones.
     */
    @Composable
    fun renderNavHost(
        modifier: Modifier,
    ) {
        if (activity != null) {
            Box(modifier) {
                // Recomposes whenever applyStackChange publishes a new top screen.
                val screen by visibleEntry.collectAsState()
                Column(Modifier.fillMaxSize()) {
                    renderActiveEntry(screen)
                    renderAnimatedContent(screen)
                    renderBackdropEntry(screen)
                }
                // Starts empty until backStackFlow emits its first list.
                val overlays by backStackFlow.collectAsState(emptyList())
                for (overlay in overlays) {
                    overlay.Content()
                }
            }
        }
    }

    /**
     * The top bar is not animated. It is drawn only when renderEntryContent finds a live lifecycle
     * for the screen.
     */
    @Composable
    fun renderActiveEntry(
        screen: NavScreen?,
    ) {
        renderEntryContent(screen) { it.TopBar() }
    }

    /**
     * Same rule as the top bar, applied to the bottom bar.
     */
    @Composable
    fun renderBackdropEntry(
        screen: NavScreen?,
    ) {
        renderEntryContent(screen) { it.BottomBar() }
    }

    /**
     * weight(1f) gives the content all the height the two bars leave.
     */
    @Composable
    fun ColumnScope.renderAnimatedContent(
        screen: NavScreen?,
    ) {
        val transition = activeTransition.collectAsState()
        AnimatedContent(
            targetState = screen,
            modifier = Modifier.weight(1f, fill = true).fillMaxSize(),
            transitionSpec = remember<AnimatedContentTransitionScope<NavScreen?>.() -> ContentTransform>(transition) {
                { transition.value(this) }
            },
            label = "animation between screens",
        ) { target ->
            renderEntryContent(target) { it.Content() }
        }
    }

    /**
     * Binds the controller to a new activity, resets all drawn state and rebuilds screens for it.
     * When the controller has no stacks yet, it restores stacks from the activity's saved state.
     */
    fun attachActivity(mainActivity: MainActivity, savedState: Bundle?) {
        // Both the observer and the "default" provider must leave the old activity. A saved-state
        // registry refuses a second provider under the same key.
        activityObserver?.let { observer ->
            observer.activity.lifecycle.removeObserver(observer)
            observer.activity.savedStateRegistry.unregisterSavedStateProvider("default")
        }
        activityObserver = null
        activity = mainActivity

        // entriesByComposable is cleared because every screen is dropped in the loop below.
        topEntry.value = null
        visibleEntry.value = null
        visibleEntries.value = emptyList()
        entriesByComposable.clear()
        // Screens and lifecycles belong to one activity. All created entries are destroyed, all
        // screens cleared, and updateEntryStates then recreates screens for the visible entries.
        for (entry in backStacks.values.flatten()) {
            // Entries that never reached CREATED receive no ON_DESTROY.
            if (entry.lifecycleOwner.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                entry.lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
            entry.screen.value = null
        }

        // activity was just assigned, so this block always runs.
        activity?.let {
            val observer = ActivityObserver(it)
            activityObserver = observer
            it.lifecycle.addObserver(observer)
            it.savedStateRegistry.registerSavedStateProvider("default", observer)
        }

        // consumeRestoredStateForKey returns null when nothing was saved. Restore runs only into
        // an empty backStacks, so a controller that kept its stacks in memory ignores the bundle.
        val registry = mainActivity.savedStateRegistry.consumeRestoredStateForKey("default")
        if (backStacks.isEmpty() && registry != null) {
            val loader = resolveClassLoader()
            val restoredMap = LinkedHashMap<String, List<BackStackEntry>>()
            val savedBackStack = registry.getParcelable<Parcelable>("backstack") as? SavedBackStack
            if (savedBackStack != null) {
                for ((key, entries) in savedBackStack.stacks) {
                    val restoredEntries = mutableListOf<BackStackEntry>()
                    for (saved in entries) {
                        // A saved name that the graph no longer knows aborts the attach with an
                        // error.
                        val destination = navGraph.findByName(saved.name)
                            ?: error("Could not find navigation target for name ${saved.name}")
                        // The class loader lets Parcelables inside the saved bundle be
                        // unmarshalled.
                        val args = saved.savedState.apply { classLoader = loader }
                        val entry = BackStackEntry(
                            saved.name,
                            destination,
                            saved.arguments,
                            saved.sharedViewModelKeys.toMutableSet(),
                            saved.resultTarget,
                            saved.result,
                            saved.id,
                            args
                        )
                        // Restored from the flag that saveState wrote from isActive.
                        entry.isActive.value = saved.isActive
                        restoredEntries.add(entry)
                    }
                    restoredMap[key] = restoredEntries
                }

                // Set before reading the parcelable array of stores so that its elements can be
                // unmarshalled.
                registry.classLoader = loader

                // Rebuilds stores from scratch. The first entry that names a key creates the store
                // from its saved bundle, and later entries attach to it. For example, entries A
                // and B both listing "cart": A creates the store, and B calls attach.
                val storeMap = sharedViewModels.stores
                storeMap.clear()
                val array = registry.getParcelableArray("SharedViewModelStores")!!
                val storedStores = array.map { it as SavedSharedViewModelStore }.associateBy { it.name }
                for (entry in restoredMap.values.flatten()) {
                    for (key in entry.sharedViewModelKeys) {
                        val store = storeMap[key]
                        if (store == null) {
                            val restoredData = storedStores[key]
                                ?: error("Required value was null.")
                            restoredData.state.classLoader = registry.classLoader
                            storeMap[key] = SharedViewModelStore(key, entry, restoredData.state, sharedViewModels)
                        } else {
                            store.attach(entry)
                        }
                    }
                }

                backStacks = restoredMap

                // Restores the order of stack keys, falling back to the single default key, and
                // makes the last key current.
                val keyStack = registry.getStringArrayList("key stack key")
                stackKeys = if (keyStack != null) ArrayList(keyStack) else ArrayList(listOf("default_stack"))
                currentStackKey = stackKeys.last()
            }
        }

        // previousStack is read after restoring. The dispatch below therefore notifies only if
        // updateEntryStates changed the current stack.
        val activeActivity = activity ?: error("Required value was null.")
        val previousStack = getCurrentStack()

        // Screens are attached to the activity only when it reports that it is not changing
        // configurations.
        updateEntryStates(!activeActivity.isChangingConfigurations)
        dispatchStackChange(previousStack)
        // Passing an empty old stack makes the dispatch inside applyStackChange fire whenever the
        // restored stack has a non-overlay top.
        applyStackChange(NavOptions(null), emptyList())
    }

    /**
     * Compares the lists with equals, element by element. Each listener gets the old list, the new
     * current list and the whole map of stacks.
     */
    fun dispatchStackChange(oldStack: List<BackStackEntry>) {
        if (getCurrentStack() != oldStack) {
            for (listener in destinationChangedListeners) {
                listener.onChanged(oldStack, getCurrentStack(), backStacks)
            }
        }
    }

    /**
     * Makes a fresh entry with a random UUID id, an empty set of shared keys and no result.
     * startDestinationArgs goes into the constructor slot that attachActivity fills with the saved
     * resultTarget.
     */
    fun createBackStackEntry(
        inputArgs: Bundle?,
        destination: NavTarget,
        startDestinationArgs: NavTypeInfo?
    ): BackStackEntry {
        // A Bundle passed in is the same object the entry keeps, and its classLoader is set in
        // place. A null becomes a new empty Bundle.
        val args = (inputArgs ?: Bundle()).apply {
            classLoader = resolveClassLoader()
        }
        val savedState = Bundle().apply {
            classLoader = resolveClassLoader()
        }
        val keys = mutableSetOf<String>()
        val entryId = UUID.randomUUID().toString()
        return BackStackEntry(
            destination.name,
            destination,
            args,
            keys,
            startDestinationArgs,
            null,
            entryId,
            savedState
        )
    }

    /**
     * Finds the entry's host lifecycle through entriesByComposable. An unregistered screen counts
     * as DESTROYED and draws nothing, and any state from INITIALIZED up draws. For example,
     * CREATED draws, and DESTROYED is skipped.
     */
    @Composable
    fun renderEntryContent(
        screen: NavScreen?,
        content: @Composable (NavScreen) -> Unit,
    ) {
        val stateFlow = screen?.let { entriesByComposable[it] }
            ?.hostLifecycleOwner?.lifecycleRegistry?.currentStateFlow
        val state = stateFlow?.collectAsState()
        val lifecycleState = state?.value ?: Lifecycle.State.DESTROYED
        if (screen != null && lifecycleState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            content(screen)
        }
    }

    /**
     * Only replaces the list. It does no lifecycle work and sends no notification.
     */
    fun setCurrentStack(stack: List<BackStackEntry>) {
        backStacks[currentStackKey] = stack
    }

    /**
     * Falls back to this class's own loader when no activity is attached.
     */
    fun resolveClassLoader(): ClassLoader {
        return activity?.classLoader ?: javaClass.classLoader!!
    }

    fun getCurrentStack(): List<BackStackEntry> {
        return backStacks[currentStackKey] ?: emptyList()
    }

    /**
     * The first caller creates the store with an empty Bundle and its entry. Later callers add
     * their entry through attach.
     */
    fun getOrCreateSharedViewModel(
        name: String,
        entry: BackStackEntry
    ): SharedViewModelStore {
        val store = sharedViewModels.stores[name]
        if (store == null) {
            val newStore = SharedViewModelStore(name, entry, Bundle(), sharedViewModels)
            sharedViewModels.stores[name] = newStore
            return newStore
        }
        store.attach(entry)
        return store
    }

    /**
     * Walks the current stack from top to bottom. For each entry at or above the last non-overlay
     * index, it creates a missing screen, attaches it when inBackground is true, and sends
     * ON_CREATE when the lifecycle is still INITIALIZED. Then it resumes active entries and stops
     * the rest. For example, in [A, B, O1] where O1 is an overlay, B and O1 get screens and
     * resume, and A is stopped. With no non-overlay entry the index is -1, so every entry counts.
     */
    fun updateEntryStates(inBackground: Boolean) {
        val stack = getCurrentStack()
        val entries = stack

        for (entry in stack.reversed()) {
            val stack2 = getCurrentStack()
            val startVisible = stack2.indexOfLast { !it.isOverlay }
            if (getCurrentStack().indexOf(entry) >= startVisible) {
                val currentActivity = activity ?: error("Required value was null.")
                val visible = entry.screen
                var existingScreen = visible.value
                // isCreatingScreen stops a second creation of the same screen if the factory leads
                // back into this method.
                if (existingScreen == null && !entry.isCreatingScreen) {
                    entry.isCreatingScreen = true
                    existingScreen = entry.target.screenFactory.invoke(entry.arguments)
                    visible.value = existingScreen
                    entriesByComposable[existingScreen] = entry
                    visible.value = existingScreen
                    // Each new screen gets a fresh lifecycle registry that starts at INITIALIZED,
                    // which the check below turns into ON_CREATE.
                    val registry = EntryLifecycleRegistry()
                    entry.lifecycleOwnerState.value = registry
                    entry.isCreatingScreen = false
                }
                if (inBackground && existingScreen != null) {
                    existingScreen.attach(currentActivity, entry, this)
                }
                val registry = entry.lifecycleOwner
                val lifecycleState = registry.lifecycleRegistry.currentState
                if (existingScreen != null &&
                    lifecycleState == Lifecycle.State.INITIALIZED &&
                    isEntryActive(entry)
                ) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    existingScreen.onCreate(currentActivity, registry, entry)
                }
            }
            // If creating a screen or onCreate changed the stack, the walk stops rather than
            // working on a stale list.
            if (getCurrentStack() != entries) return
            if (isEntryActive(entry)) {
                entry.isActive.value = true
                LifecycleStateSync.sync(entry.hostLifecycleOwner, Lifecycle.State.RESUMED, null)
            } else {
                stopEntryLifecycle(entry)
            }
            updateEntryLifecycle(entry)
        }
    }

    /**
     * Sets the lifecycle of one entry from its position. For example, in [A, B, O1], O1 lies above
     * index 1 and is resumed. B is the top non-overlay entry with an overlay above it, so it is
     * paused if it is resumed and otherwise brought to STARTED. A returns without change. In [A,
     * B], B is resumed. An entry that is not in the stack is left alone.
     */
    fun updateEntryLifecycle(entry: BackStackEntry) {
        val registry = entry.lifecycleOwner
        val stack = getCurrentStack()
        val startVisible = stack.indexOfLast { !it.isOverlay }
        val entryIndex = getCurrentStack().indexOf(entry)
        if (entryIndex < 0) return
        if (entry.isOverlay && entryIndex > startVisible) {
            LifecycleStateSync.sync(registry, Lifecycle.State.RESUMED, activity)
        }
        if (entryIndex != startVisible) return
        // Despite the name, this is the index of the last overlay entry.
        val startVisibleAfter = getCurrentStack().indexOfLast { it.isOverlay }
        if (startVisibleAfter > entryIndex) {
            if (registry.lifecycleRegistry.currentState >= Lifecycle.State.RESUMED) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            } else {
                LifecycleStateSync.sync(registry, Lifecycle.State.STARTED, activity)
            }
        } else {
            LifecycleStateSync.sync(registry, Lifecycle.State.RESUMED, activity)
        }
    }

    /**
     * Publishes the overlays and the new top to the UI, stops the previous top and picks the
     * transition. A call made while another is running is queued and replayed after the flag is
     * cleared.
     */
    fun applyStackChange(
        options: NavOptions?,
        oldStack: List<BackStackEntry>
    ) {
        if (isNavigating) {
            deferredActions.add(Runnable { applyStackChange(options, oldStack) })
            return
        }

        isNavigating = true
        val stack = getCurrentStack()
        val lastHidden = stack.indexOfLast { !it.isOverlay }
        // Only overlays after the last non-overlay entry are shown. Overlays below it stay hidden.
        val newVisible = getCurrentStack().filterIndexed { idx, entry ->
            idx > lastHidden && entry.isOverlay
        }
        visibleEntries.value = newVisible

        val activeActivity = activity
        val topVisible = getCurrentStack().lastOrNull { !it.isOverlay }

        if (topVisible != null && activeActivity != null) {
            val currentTop = topEntry.value
            if (currentTop != topVisible && currentTop != null) {
                stopEntryLifecycle(currentTop)
            }

            // A null option or spec falls back to defaultEnterTransition.
            val transition = options?.transitionSpec ?: defaultEnterTransition
            activeTransition.value = transition

            // lifecycleScope belongs to the activity, so this update is cancelled if the activity
            // is already destroyed.
            activeActivity.lifecycleScope.launch {
                topEntry.value = topVisible
                visibleEntry.value = topVisible.screen.value
            }
            // Listeners are told only when there is a non-overlay top and an activity.
            dispatchStackChange(oldStack)
        }
        isNavigating = false
        // Each replayed call runs with isNavigating false and can queue further actions, which
        // this loop also drains.
        while (deferredActions.isNotEmpty()) {
            deferredActions.poll()?.run()
        }
    }

    /**
     * Wraps a path in a PathRequest. Passing null options explicitly makes navigateTo ask the
     * request for its defaults.
     */
    fun navigate(
        path: String,
        bundle: Bundle? = null,
        options: NavOptions? = NavOptions(defaultEnterTransition)
    ) {
        navigateTo(PathRequest(path, bundle), options)
    }

    fun navigateTo(request: NavRequest, options: NavOptions? = NavOptions(defaultEnterTransition)) {
        val previousStack = getCurrentStack()
        val previousTop = previousStack.lastOrNull()

        // Options are chosen before execute, so request.defaultOptions sees the stack as it was
        // before the change.
        val navOptions = options ?: request.defaultOptions(this)
        request.execute(this)

        if (getCurrentStack().isEmpty()) {
            // A stack left empty is refilled with the start destination.
            StartDestinationRequest().execute(this)
        }

        // The last entries are compared, including overlays. Focus is cleared only when the top
        // entry changed.
        if (previousTop != getCurrentStack().lastOrNull()) {
            activity?.currentFocus?.clearFocus()
        }

        updateEntryStates(true)

        // Deliver results of removed entries to the view model of the entry that asked for them
        for (entry in previousStack.reversed()) {
            // Only entries missing from the new stack deliver a result, and they need both a
            // resultTarget and a result. The target is matched by id among the remaining entries.
            // Its view model comes from the entry's own store, or from the shared store under
            // sharedKey, and is created with createViewModelFactory if absent.
            if (!getCurrentStack().contains(entry)) {
                val sharedTarget = entry.resultTarget
                val sharedSource = entry.result
                if (sharedTarget != null && sharedSource != null) {
                    val sourceEntry = getCurrentStack().firstOrNull { it.id == sharedTarget.entryId }
                    if (sourceEntry != null) {
                        val store = SharedViewModelStores(sourceEntry, this)
                        val type = sharedTarget.viewModelClass
                        val factory = { createViewModelFactory(type) }
                        val key = sharedTarget.sharedKey
                        val viewModel = if (key == null) {
                            ViewModelLazy(type.kotlin, { store.viewModelStore }, factory, { CreationExtras.Empty }).value
                        } else {
                            val sharedStore = getOrCreateSharedViewModel(key, sourceEntry)
                            ViewModelLazy(type.kotlin, { sharedStore.viewModelStore }, factory, { CreationExtras.Empty }).value
                        }
                        sharedTarget.callback.onResult(sharedSource, viewModel)
                    }
                }
            }
        }

        // The previous stack lets listeners compare the old stack with the new one.
        applyStackChange(navOptions, previousStack)
    }

    /**
     * True for entries at or above the last non-overlay index. In [A, B, O1], B and O1 are active,
     * A is not, and an entry outside the stack is not.
     */
    fun isEntryActive(entry: BackStackEntry): Boolean {
        val entryIndex = getCurrentStack().indexOf(entry)
        val startVisible = getCurrentStack().indexOfLast { !it.isOverlay }
        return entryIndex != -1 && entryIndex >= startVisible
    }

    /**
     * Marks the entry inactive and sends ON_STOP only from STARTED or RESUMED. Lower states are
     * left as they are.
     */
    fun stopEntryLifecycle(entry: BackStackEntry) {
        entry.isActive.value = false
        val registry = entry.lifecycleOwner.lifecycleRegistry
        if (registry.currentState >= Lifecycle.State.STARTED) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    /**
     * Stops the host lifecycle and destroys the entry lifecycle of each entry, each step only if
     * its state allows it, and then queues the entries in pendingEntries.
     */
    fun retireEntries(backStackEntries: List<BackStackEntry>) {
        for (entry in backStackEntries) {
            val navRegistry = entry.hostLifecycleOwner.lifecycleRegistry
            if (navRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                navRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }

            val entryLifecycle = entry.lifecycleOwner.lifecycleRegistry
            if (entryLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                entryLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        }
        pendingEntries.addAll(backStackEntries)
    }

    /**
     * The snapshot copies each list, so a change made by the ".." request shows up as inequality.
     * Returns true when any stack changed.
     */
    fun popBackStack(options: NavOptions? = NavOptions(defaultExitTransition)): Boolean {
        val snapshot = backStacks.mapValues { (_, stack) -> stack.toList() }
        navigateTo(PathRequest("..", null), options)
        return backStacks != snapshot
    }

    /**
     * Touches only active, not destroyed entries of the current stack. Upward events are not
     * forwarded as they are: updateEntryLifecycle recomputes the state, so an overlay still caps
     * the entry below it. Downward events are forwarded when the entry is above the event's target
     * state. For example, ON_STOP targets CREATED, so a RESUMED entry receives it and a CREATED
     * one does not.
     */
    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        for (entry in getCurrentStack()) {
            val owner = entry.lifecycleOwner
            val state = owner.lifecycleRegistry.currentState
            if (entry.isActive.value && state != Lifecycle.State.DESTROYED) {
                if (listOf(
                        Lifecycle.Event.ON_CREATE,
                        Lifecycle.Event.ON_START,
                        Lifecycle.Event.ON_RESUME
                    ).contains(event) && state < event.targetState
                ) {
                    updateEntryLifecycle(entry)
                    continue
                }
                if (listOf(
                        Lifecycle.Event.ON_PAUSE,
                        Lifecycle.Event.ON_STOP,
                        Lifecycle.Event.ON_DESTROY
                    ).contains(event) && state > event.targetState
                ) {
                    owner.handleLifecycleEvent(event)
                }
            }
        }
    }

    /**
     * Forwards start, stop, resume and pause of the activity. ON_CREATE is ignored. ON_DESTROY
     * acts only if this observer's activity is still the attached one; it then clears the
     * reference so that renderNavHost stops drawing.
     */
    inner class ActivityObserver(
        val activity: MainActivity
    ) : LifecycleEventObserver, SavedStateRegistry.SavedStateProvider {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_STOP,
                Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE -> {
                    dispatchLifecycleEvent(event)
                }

                Lifecycle.Event.ON_DESTROY -> {
                    if (this@NavHostController.activity == activity) {
                        dispatchLifecycleEvent(event)
                        this@NavHostController.activity = null
                    }
                }

                else -> {}
            }
        }

        /**
         * Writes every stack, not only the current one. Each entry's savedState is copied, and its
         * host registry then adds its own state. The keys "backstack", "key stack key" and
         * "SharedViewModelStores" must match the reads in attachActivity.
         */
        override fun saveState(): Bundle {
            val savedStacks = HashMap<String, List<SavedBackStackEntry>>()
            for ((key, stack) in backStacks) {
                val savedEntries = stack.map { entry ->
                    val args = Bundle()
                    args.putAll(entry.savedState)
                    entry.hostLifecycleOwner.savedStateRegistryController.performSave(args)
                    val isVisible = entry.isActive.value
                    SavedBackStackEntry(
                        entry.name,
                        entry.id,
                        entry.arguments,
                        args,
                        isVisible,
                        entry.sharedViewModelKeys.toList(),
                        entry.resultTarget,
                        entry.result
                    )
                }
                savedStacks[key] = savedEntries
            }
            return Bundle().apply {
                putParcelable("backstack", SavedBackStack(savedStacks))
                putStringArrayList("key stack key", ArrayList(stackKeys))
                val storeMap = sharedViewModels.stores
                // Every shared store is saved with the state written by its own registry
                // controller.
                val storedStores = storeMap.values.map { sharedEntry ->
                    val state = Bundle()
                    sharedEntry.stateOwner.savedStateRegistryController.performSave(state)
                    SavedSharedViewModelStore(sharedEntry.name, state)
                }
                putParcelableArray("SharedViewModelStores", storedStores.toTypedArray())
            }
        }
    }
}
