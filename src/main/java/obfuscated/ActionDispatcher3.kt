/*
 * Packs many small no-argument callbacks into one Function0: kind picks a branch in invoke, and
 * payload and extra supply that branch's two inputs, cast to the types the branch expects. Most
 * branches build a UI event or action from extra and pass it to a callback held in payload, then
 * return Unit. Others launch coroutines, update state holders, build item providers or view-model
 * stores, or rewrite text code point by code point. A kind with no branch of its own, including
 * any value above 28, falls to the else branch. A payload or extra of the wrong type fails its
 * cast with a ClassCastException only when invoke runs.
 */
package obfuscated

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.textclassifier.TextClassification
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Holds no state beyond the three constructor values, so every invoke reruns the selected branch
 * and repeats its side effects.
 */
internal class ActionDispatcher3(val kind: Int, val payload: Any?, val extra: Any?) : Function0<Any?> {
    override operator fun invoke(): Any? = when (kind) {
        // Kind 0 applies each modifier in order to one holder seeded with the node's text, so with
        // two modifiers the second sees the value the first left. The result is stored back on the
        // node and returned. With a null node or a null result it returns extra instead.
        0 -> run {
            val node = payload as TextNode?
            if (node != null) {
                val mod = node.modifiers
                // An empty modifier list keeps the node's text and creates no holder.
                val new = if (mod.isEmpty()) node.text else {
                    val holder = TextValueHolder(node.text)
                    var j = 0
                    while (j < mod.size) {
                        val mods = mod[j] as (TextValueHolder) -> Unit
                        mods(holder)
                        j++
                    }
                    holder.currentValue
                }
                node.text = new
                if (new != null) {
                    // This return leaves invoke directly and skips the fallback to extra.
                    return new
                }
            }
            extra as TextFieldState?
        }
                // The action carries the negated expanded flag, but the header itself is not
                // changed here.
                1 -> {
            val monthCallback = payload as ToggleMonthCallback
            val monthHeader = extra as MonthHeader
            val newExpanded = !monthHeader.isExpanded
            val yyyy = monthHeader.year
            val ym = monthHeader.yearMonth
            val billsAction = BillsAction.ToggleMonth(newExpanded, yyyy, ym)
            monthCallback.invoke(billsAction)
            Unit
        }
                2 -> {
            val cardCallback = payload as CardCallback
            val description = extra as CategoryDescription
            val hideComponent = DashboardFragment.DashboardUiEvent.HideComponent(description.id)
            cardCallback.invoke(hideComponent)
            Unit
        }
                // A close sequence is launched in the scope from extra only when the anchored
                // state accepts Closed. The branch returns true either way.
                3 -> {
            val drawerState = payload as AnimationState
            if (drawerState.anchoredState.confirmValueChange(DrawerValue.Closed)) {
                val closeSc = CloseSequence(drawerState, null)
                CoroutineLauncher.launch(extra as CoroutineScopeProvider, null, null, closeSc, 3)
            }
            true
        }
                // The collected result is handed back through payload's ObjectRef, so the caller
                // reads it from the ref after invoke returns.
                4 -> {
            val co = FlowSharing.w
            val flowHol = FlowHolders.instance
            val zeroFl = FlowCollectors.collectWith(extra as FlowSharing, flowHol)
            (payload as Ref.ObjectRef<Any?>).element = zeroFl
            Unit
        }
                // Values are read at invoke time, so each call builds a provider from the latest
                // item value and keyed state.
                5 -> {
            val istateA2 = (payload as ComposeState<ItemsValue>).value
            val cacheRegistry = extra as ItemsSource
            val keyedMap = cacheRegistry.source.state.value as ItemsState
            val lk8 = KeyedSource(keyedMap, istateA2)
            return ItemProviderImpl(cacheRegistry, istateA2, lk8)
        }
                6 -> {
            val istateA2 = (payload as ComposeState<KeyedItemList>).value
            val cacheRegistry = extra as LazyItemsSource
            val keyedMap = cacheRegistry.source.keys.value as ItemsState
            val lk8 = KeyedSource(keyedMap, istateA2)
            return LazyItemProvider(cacheRegistry, istateA2, lk8)
        }
                // The new ScreenState always starts with an empty map.
                7 -> {
            val e = CollectionsKtHelper.emptyMap()
            return ScreenState(payload as ScreenSource, e, extra as ScreenOptions)
        }
                8 -> run {
            val actionCallback = payload as OnActionCallback
            val action = extra as MessageBoardMessageDetail.Action
            val actionClick = UiAction.OnActionClick(action.url, action.label)
            actionCallback.invoke(actionClick)
            Unit
        }
                9 -> run {
            MessageBoardDefaults.elevation
            val msgCallback = payload as MessageBoardCallback
            val msg = extra as MessageBoardMessage
            val item = MessageBoardContent.Item(msg)
            msgCallback.invoke(item)
            Unit
        }
                10 -> run {
            val scope = payload as CoroutineScopeProvider
            val swiperState = extra as AnimatedOffsetState
            val update = SwiperStateUpdate(swiperState, null)
            CoroutineLauncher.launch(scope, null, null, update, 3)
            Unit
        }
                // Nothing happens when the item equals the observed value. Otherwise a
                // ClickHandler2 bound to the item runs over every observed item, and the
                // invalidatable is invalidated if present.
                11 -> {
            val observed = extra as ObservedValue
            val ov = observed.value
            val item = payload as ObservedItem
            if (item != ov) {
                CollectionUtils.forEachItem(observed.items, ClickHandler2(16, item))
                val invalidatable = observed.invalidatable
                invalidatable?.invalidate()
            }
            Unit
        }
                // The hash of the classification text becomes the PendingIntent request code, or 0
                // for null text, so different texts get distinct pending intents unless their
                // hashes collide. Payload must be a Context.
                12 -> {
            val classification = extra as TextClassification
            val iconPainter = IconPainter
            val title = classification.text
            val hc = title?.hashCode() ?: 0
            val sender = PendingIntentSender.instance
            val intent = classification.intent
            val pendingIntent = PendingIntent.getActivity(payload as Context, hc, intent, 201326592)
            sender.send(pendingIntent)
            Unit
        }
                13 -> {
            val topUpActionHandler = payload as TopUpActionHandler
            val amount = extra as TopUpRequest.Amount
            val action = TopUpAction.TopUpAmountClick(amount)
            topUpActionHandler.invoke(action)
            Unit
        }
                // Kind 14 maps every code point of the current text through the CodePointMapper in
                // extra and records an interval for each replacement. It returns a new Value with
                // the remapped style and composition range, or null when no code point changed.
                14 -> {
            val holder = payload as TextFieldHolder
            val state = holder.state
            val current = state?.value
                ?: throw NullPointerException()
            val source = current.text
            val offset = holder.currentOffset()
            val intervals = IntervalStack()
            val builder = StringBuilder()
            var changed = false
            var index = 0
            // Stepping by charCount reads a surrogate pair as one code point and replaces it as
            // one.
            while (index < source.text.length) {
                val codePoint = Character.codePointAt(source, index)
                val mapped = (extra as CodePointMapper).map(codePoint)
                val charCount = Character.charCount(codePoint)
                if (mapped != codePoint) {
                    val newLength = Character.charCount(mapped)
                    val start = builder.length
                    // Example: 'a' at builder length 3 mapped to a two-unit code point gives start
                    // 3, end 4, length 1 and newLength 2, and the entry (3, 1, 2) is recorded.
                    val end = builder.length + charCount
                    if (newLength < 0) {
                        Preconditions.check("Expected newLen to be ≥ 0, was $newLength")
                    }
                    val min = Math.min(start, end)
                    val length = Math.max(min, end) - min
                    // Short replacements of unchanged length need no offset entry
                    if (length >= 2 || length != newLength) {
                        val newSize = intervals.size + 1
                        // Each entry takes three ints, so capacity in entries is data.size / 3.
                        // Growth at least doubles it: a full array of 12 ints holding 4 entries
                        // grows to 10 entries, or 30 ints, when the fifth arrives.
                        if (newSize > intervals.data.size / 3) {
                            val newCapacity = Math.max(newSize * 2, (intervals.data.size / 3) * 2)
                            intervals.data = intervals.data.copyOf(newCapacity * 3)
                        }
                        // Entries are stored flat as start, old length and new length.
                        val idx = intervals.size * 3
                        intervals.data[idx] = min
                        intervals.data[idx + 1] = length
                        intervals.data[idx + 2] = newLength
                        intervals.size = newSize
                    }
                    // changed is set for every replacement, including ones that add no interval.
                    changed = true
                }
                builder.appendCodePoint(mapped)
                index += charCount
            }
            var result: TextFieldHolder.Value? = null
            val str = builder.toString()
            // Keeping the original source when nothing changed makes the identity test below skip
            // the rebuild, so the branch returns null.
            val annotatedString: CharSequence = if (changed) str else source
            if (annotatedString !== source) {
                val annotatedStyle = TextFieldHolder.Mapper.remapOffset(source.style, intervals, offset)
                // A null composition range stays null in the result.
                val range = source.range?.let { composition ->
                    val packed = composition.packedValue
                    val remapped = TextFieldHolder.Mapper.remapOffset(packed, intervals, offset)
                    PackedRange(remapped)
                }
                val transformed = AnnotatedString(annotatedString, annotatedStyle, range)
                result = TextFieldHolder.Value(transformed, intervals)
            }
            result
        }
                15 -> {
            val webLoginEventHandler = payload as WebLoginEventHandler
            val loginResultHandler = extra as LoginResultHandler
            val result = WebLoginEvents.Result(loginResultHandler)
            webLoginEventHandler.invoke(result)
            Unit
        }
                16 -> {
            val settingsSection = payload as SettingsSection
            val link = extra as SettingLink
            val resourceId = link.resourceId
            settingsSection.onLinkClick(resourceId, link.target)
            Unit
        }
                // The payload is disposed first if present. Cancelled is reported even when the
                // payload is null.
                17 -> {
            val onEvent = extra as (PinRequestImpl.Event) -> Unit
            val disposable = payload as Disposable?
            disposable?.dispose()
            val cancelled = PinRequestImpl.Event.Cancelled
            onEvent.invoke(cancelled)
            Unit
        }
                // ShowComponent for the item is sent before SwitchToEditMode, both to the same
                // callback.
                18 -> {
            val invokeFirst = payload as (DashboardFragment.DashboardUiEvent) -> Unit
            val componentItem = extra as DashboardFragment.AddableComponentItem
            val categoryDescription = componentItem.description
            val dashboardUiEvent = DashboardFragment.DashboardUiEvent.ShowComponent(categoryDescription.id)
            invokeFirst.invoke(dashboardUiEvent)
            val dashboardUiEvent2 = DashboardFragment.DashboardUiEvent.SwitchToEditMode
            invokeFirst.invoke(dashboardUiEvent2)
            Unit
        }
                // Runs the function in extra and stores its result in payload's ObjectRef, because
                // invoke itself returns Unit here.
                19 -> {
            val function0 = extra as Function0<Any?>
            val r = function0.invoke()
            (payload as Ref.ObjectRef<Any?>).element = r
            Unit
        }
                // attach receives extra as it is, including null.
                20 -> {
            val defaults = AttachDefaults.instance
            val target = payload as AttachTarget
            target.attach(extra)
            Unit
        }
                // The repository state is cleared to null before collection of its flow starts in
                // the given scope.
                21 -> run {
            val marker = DeepLinkRepository.MARKER
            val repository = payload as DeepLinkRepository
            val viewModelScope = extra as CoroutineScopeHolder
            repository.stateHolder.state.value = null
            DerivedStateFactory.collectIn(repository.flow, viewModelScope, DeepLinkRepository.Handler.target.instance)
            Unit
        }
                // Rebuilds the update intent for the widget's own class, then cancels both the
                // PendingIntent and any alarm using it. PendingIntent matching uses the intent's
                // component and action plus the request code, so these must equal the ones used
                // when scheduling.
                22 -> {
            val marker = DataConsumptionWidget.MARKER
            val dataConsumptionWidget = payload as DataConsumptionWidget
            val context = extra as Context
            val widgetClass = dataConsumptionWidget.javaClass
            val intent = Intent(context, widgetClass)
            intent.action = "de.talvovio.ACTION_UPDATE_WIDGET"
            // Cancel the scheduled widget update broadcast
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 201326592)
            pendingIntent.cancel()
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
            Unit
        }
                // A null name uses the back-stack entry's own owner; otherwise the nav controller
                // supplies a shared view model for the name and entry. Either way the branch
                // returns that owner's view-model store.
                23 -> {
            val compositionLocal = ReservedMarkerI4.DefaultCompositionLocal
            val screen = extra as AbstractScreen
            val entry = screen.backStackEntry
            val navController = screen.navController
            val name = payload as String?
            return (if (name == null) entry.owner else navController.getOrCreateSharedViewModel(name, entry))
                .viewModelStore
        }
                // The state is replaced when the selection differs, or when the selections match
                // but the composition differs. An equal selection and composition leave the state
                // untouched.
                24 -> run {
            val defaults = SelectionDefaults.instance
            val owner = payload as SelectionState
            val state = extra as MutableState<SelectionState>
            val current = state.value
            val currentSelection = current.selection
            val newSelection = owner.selection
            if (PackedRange.packedEquals(newSelection, currentSelection)) {
                val latest = state.value
                if (owner.composition != latest.composition) {
                    state.value = owner
                }
            } else {
                state.value = owner
            }
            Unit
        }
                25 -> run {
            val itemClickCallback = payload as ItemClickCallback
            val clickableItem = extra as ClickableItem
            val id = clickableItem.id
            val clickEvent = ItemClickEvent.Item(id)
            itemClickCallback.invoke(clickEvent)
            Unit
        }
                26 -> {
            val relocActions = payload as RelocationActions
            val reloc = extra as RelocationState
            relocActions.invoke(reloc.destination)
            Unit
        }
                27 -> {
            val reference = extra as PendingRecompose
            val key = reference.key
            (payload as androidx.compose.runtime.b).j0(key, reference.group, reference.slot, true)
            Unit
        }
                // Searches the composer's table for extra by identity, either directly or inside a
                // ValueWrapper. On a match it merges the list collected at that group and slot
                // with the result of composer.l0(). Otherwise, and whenever D_2 is clear, it
                // returns an empty list.
                28 -> {
            val composer = (payload as ComposerHolder).composer
            if (!composer.D_2) return EmptyList.instance
            val table = composer.d_3
            val slotReader = table.f()
            // Find the first group or slot holding the target, directly or wrapped
            val match = try {
                var group = 0
                var found: IndexMatch? = null
                // Each group's own slot is tested first, which gives a null slot index, before its
                // numbered slots are tested.
                while (group < table.b) {
                    if (slotReader.l(group)) {
                        val groupSlot = slotReader.n(group)
                        if (groupSlot === extra || (groupSlot as? ValueWrapper)?.value === extra) {
                            found = IndexMatch(group, null)
                            break
                        }
                    }
                    val groups = slotReader.b
                    val slotsStart = EmptyLongArray.groupIndex(groups, group)
                    val nextGroup = group + 1
                    // Group records are five ints wide here. A group's slot count is the next
                    // group's start minus its own, and the last group's end comes from the reader.
                    val slotsEnd = if (nextGroup < slotReader.c) groups[nextGroup * 5 + 4] else slotReader.e_3
                    val slotCount = slotsEnd - slotsStart
                    var slotIndex = 0
                    while (slotIndex < slotCount) {
                        val slotValue = slotReader.h(group, slotIndex)
                        if (slotValue === extra || (slotValue as? ValueWrapper)?.value === extra) {
                            found = IndexMatch(group, slotIndex)
                            break
                        }
                        slotIndex++
                    }
                    // The inner break leaves only the slot loop, so this check is what stops the
                    // group loop.
                    if (found != null) {
                        break
                    }
                    group++
                }
                found
            } finally {
                slotReader.c()
            }
            if (match != null) {
                val matchedGroup = match.group
                val matchedSlot = match.slot
                // D_2 is checked again before the second pass; when it is clear, the collected
                // part is empty.
                val reverse = if (!composer.D_2) EmptyList.instance else {
                    val slots = table.f()
                    val collected = try {
                        HashHelper.collectAt(slots, matchedGroup, matchedSlot)
                    } finally {
                        slots.c()
                    }
                    collected
                }
                return CollectionUtils.merge(reverse, composer.l0())
            }
            EmptyList.instance
        }
                else -> run {
            val activity = payload as MainActivity
            val lazyState = extra as androidx.lifecycle.V<*>
            val custom = lazyState.value as UrlViewState
            var url = custom.urlOverride.value as String?
            if (url == null) {
                url = custom.url
            }
            val launcher = custom.urlLauncher
            launcher.openCustomTabOrBrowser(activity, url, true, null)
            Unit
        }
    }
}
