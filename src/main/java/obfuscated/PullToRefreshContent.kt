/*
 * Composes the dashboard screen around a PullRefreshController fed by pulls and releases from a
 * nested-scroll connection on a full-size box. Inside the box sit a focus-tracking column, a
 * content box holding the spaced list with the component grid, the add-components sheet and the
 * refresh indicator. Dashboard controls appear only in NORMAL mode. The ui state supplies
 * refreshing, busy, component and addable lists; onRefresh backs every event callback; mode picks
 * drag reordering, grid sizing and sheet visibility. stateHolder goes to a FocusStateWriter and is
 * read back to enable the controls. Each callback object is stored and rebuilt only when the
 * inputs it captures report a change.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import de.talvovio.meincongstar.core.ui.DependencyScope
import kotlin.jvm.internal.Ref
import unnamed.CompositeHashWriter

/**
 * Dashboard content with pull to refresh, the component grid and its controls.
 */
@AnnotationD
internal class PullToRefreshContent(
    val state: DashboardModel.DashboardUiState,
    val onRefresh: Function1<*, Unit>?,
    val mode: DashboardScreen.Mode,
    val stateHolder: MutableValueHolder<Boolean?>
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Only composer.y() runs when changed masked with 0xb equals 2 and composer.u() is true. For
    // example, changed 6 gives 6 and 0xb = 2 and qualifies, while changed 3 does not.
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      val uiState = state
      val isRefreshing: Boolean = uiState.isRefreshing
      val indicatorSize: Float = RefreshIndicator.size
      // The trigger distance is three indicator sizes, so a size of 40 gives 120 before conversion
      // to pixels.
      val refreshThreshold: Float = 3 * indicatorSize
      composer.O(-1676388686)
      val onEvent = onRefresh
      val eventChanged = composer.N(onEvent)
      var refreshAction = composer.h()
      // EventAction 7 over onRefresh is rebuilt when eventChanged is true or the stored value is
      // Composer.a.b; otherwise the stored instance is reused.
      if (eventChanged || refreshAction === Composer.a.b) {
        refreshAction = EventAction(7, onEvent)
        composer.H(refreshAction)
      }
      val onRefreshAction = refreshAction as Function0<Unit>
      composer.G()
      val refreshingOffset: Float = RefreshDefaults.refreshingOffset
      // Since the threshold is three times indicatorSize, any indicator size of zero or below
      // throws here; size 0 gives threshold 0.
      if (refreshThreshold.compareTo(0f) <= 0) {
        throw IllegalArgumentException("The refresh trigger must be greater than zero!")
      }
      // The coroutine scope is created only when nothing is stored yet, and no input can replace
      // it.
      var scopeValue = composer.h()
      val empty = Composer.a.b
      if (scopeValue === empty) {
        scopeValue = EffectScopes.createScope(EmptyContext.instance, composer)
        composer.H(scopeValue)
      }
      val coroutineScope = scopeValue as ScopeHandle
      val latestOnRefresh = androidx.compose.runtime.C.l(onRefreshAction, composer)
      val thresholdPx = Ref.FloatRef()
      val offsetPx = Ref.FloatRef()
      val localDensity = UiLocals.localDensity
      val density = composer.Q(localDensity) as DensityScope
      // Both distances are converted with the current density and kept in FloatRefs, so
      // RefreshStateSync receives the refs themselves.
      thresholdPx.element = density.toPx(refreshThreshold)
      offsetPx.element = density.toPx(refreshingOffset)
      val scopeChanged = composer.N(coroutineScope)
      var stateValue = composer.h()
      // The controller is rebuilt only when the coroutine scope changes. Threshold, offset or
      // refreshing changes rebuild only syncValue below.
      if (scopeChanged || stateValue === empty) {
        stateValue = PullRefreshController(coroutineScope, latestOnRefresh, offsetPx.element, thresholdPx.element)
        composer.H(stateValue)
      }
      val pullState = stateValue as PullRefreshController
      // The non-short-circuit or evaluates all four checks even after one returns true.
      val syncChanged = composer.n(pullState) or composer.e(isRefreshing) or
          composer.i(thresholdPx.element) or composer.i(offsetPx.element)
      var syncValue = composer.h()
      if (syncChanged || syncValue === empty) {
        syncValue = RefreshStateSync(pullState, isRefreshing, thresholdPx, offsetPx)
        composer.H(syncValue)
      }
      val syncEffect = syncValue as Function0<Unit>
      composer.P(syncEffect)
      val resumeEvent = androidx.lifecycle.m.a.ON_RESUME
      composer.O(-1676379912)
      val resumeChanged = composer.N(onEvent)
      var resumeValue = composer.h()
      // EventAction 8 is the callback that LifecycleHooks.onEvent ties to ON_RESUME, rebuilt under
      // the same onRefresh check as above.
      if (resumeChanged || resumeValue === empty) {
        resumeValue = EventAction(8, onEvent)
        composer.H(resumeValue)
      }
      val onResume = resumeValue as Function0<Unit>
      composer.G()
      LifecycleHooks.onEvent(resumeEvent, onResume, composer, 6)
      val modifierCompanion = Modifier.T2
      // onPull and onRelease wrap pullState's onPull and onRelease methods and together form the
      // PullScrollConnection on the outer box modifier.
      val onPull = PullHandler(1, pullState, PullRefreshController::class.java, "onPull", "onPull\$material(F)F", 0)
      val onRelease = ReleaseHandler(2, pullState, PullRefreshController::class.java, "onRelease",
          "onRelease\$material(F)F", 4)
      val scrollModifier: Modifier = androidx.compose.ui.input.nestedscroll.a.a(modifierCompanion,
          PullScrollConnection(onPull, onRelease), null)
      val fillMaxSize = androidx.compose.foundation.layout.o0.c
      val boxModifier: Modifier = scrollModifier.W(fillMaxSize)
      val topStart = LayoutAlignment.Companion.topStart
      val boxPolicy = androidx.compose.foundation.layout.j.d(topStart, false)
      val boxKeyHash: Int = composer.z().hashCode()
      val boxLocals = composer.C()
      val boxMaterialized: Modifier = androidx.compose.ui.f.c(composer, boxModifier)
      val nodeFactory = UiNode.Companion.nodeFactory
      // The same node sequence repeats for the column, content box and list below. It checks
      // composer.w(), calls x with nodeFactory when o() is true and E() otherwise, then sets the
      // policy, locals, key hash and modifier. The key hash is written only when o() is true or
      // the stored value differs.
      if (composer.w() == null) {
        ApplierChecks.invalidApplier()
        throw NullPointerException()
      }
      composer.t()
      if (composer.o()) {
        composer.x(nodeFactory)
      } else {
        composer.E()
      }
      val setMeasurePolicy = UiNode.Companion.setMeasurePolicy
      NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
      val setLocalValues = UiNode.Companion.setLocalValues
      NodeUpdater.set(composer, boxLocals, setLocalValues)
      val setKeyHash = UiNode.Companion.setKeyHash
      if (composer.o() || composer.h() != boxKeyHash) {
        CompositeHashWriter.write(boxKeyHash, composer, boxKeyHash, setKeyHash)
      }
      val setModifier = UiNode.Companion.setModifier
      NodeUpdater.set(composer, boxMaterialized, setModifier)
      // This box scope later places the refresh indicator at topCenter of the outer box.
      val boxScope = androidx.compose.foundation.layout.n.a_4
      // The first requester goes to the scroll-area focus handler and to the NORMAL-mode controls.
      // The second goes to the grid content and to the controls' FocusForwarder.
      val requesters = FocusRequesters.rememberPair(androidx.compose.ui.focus.u.b, composer)
      val firstRequester = requesters.first.value as androidx.compose.ui.focus.u
      val secondRequester = requesters.second.value as androidx.compose.ui.focus.u
      val dependencyScope = composer.Q(DependencyLocals.localScope) as DependencyScope
      val parameters = EmptyParametersProvider.instance
      // isEnabled is true only when the collected status is ModeState.Enabled; any other value
      // gives false.
      val isEnabled: Boolean = FlowStates.collect(
          (dependencyScope.inject(StatusModel::class, null, parameters).value as StatusModel).statusFlow,
          composer, 8).value is ModeState.Enabled
      val scrollAreaModifier: Modifier = androidx.compose.foundation.B.a(
          androidx.compose.ui.platform.y0.a(modifierCompanion, "scrollable area"))
      composer.O(-1603872258)
      val focusChanged = composer.e(isEnabled) or composer.N(firstRequester)
      var focusValue = composer.h()
      // ScrollAreaFocusHandler is rebuilt when isEnabled or firstRequester changes.
      if (focusChanged || focusValue === empty) {
        focusValue = ScrollAreaFocusHandler(isEnabled, firstRequester)
        composer.H(focusValue)
      }
      val onScrollAreaFocus = focusValue as Function1<Any?, Unit>
      composer.G()
      val columnModifier: Modifier =
          androidx.compose.ui.focus.r.a(scrollAreaModifier, onScrollAreaFocus).W(fillMaxSize)
      val arrangementTop = androidx.compose.foundation.layout.e.d
      val start = LayoutAlignment.Companion.start
      val columnPolicy = androidx.compose.foundation.layout.o.a(arrangementTop, start, composer, 0)
      val columnKeyHash: Int = composer.z().hashCode()
      val columnLocals = composer.C()
      val columnMaterialized: Modifier = androidx.compose.ui.f.c(composer, columnModifier)
      if (composer.w() == null) {
        ApplierChecks.invalidApplier()
        throw NullPointerException()
      }
      composer.t()
      if (composer.o()) {
        composer.x(nodeFactory)
      } else {
        composer.E()
      }
      NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
      NodeUpdater.set(composer, columnLocals, setLocalValues)
      if (composer.o() || composer.h() != columnKeyHash) {
        CompositeHashWriter.write(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      NodeUpdater.set(composer, columnMaterialized, setModifier)
      composer.O(-700165132)
      var focusEventValue = composer.h()
      val holder = stateHolder
      // Unlike the other callbacks, FocusStateWriter is built only when nothing is stored; no
      // input is checked, so a different stateHolder later is not picked up.
      if (focusEventValue === empty) {
        focusEventValue = FocusStateWriter(6, holder)
        composer.H(focusEventValue)
      }
      val onFocusEvent = focusEventValue as Function1<Any?, Unit>
      composer.G()
      val contentModifier: Modifier = androidx.compose.ui.focus.b.a(modifierCompanion, onFocusEvent).W(fillMaxSize)
      val contentPolicy = androidx.compose.foundation.layout.j.d(topStart, false)
      val contentKeyHash: Int = composer.z().hashCode()
      val contentLocals = composer.C()
      val contentMaterialized: Modifier = androidx.compose.ui.f.c(composer, contentModifier)
      if (composer.w() == null) {
        ApplierChecks.invalidApplier()
        throw NullPointerException()
      }
      composer.t()
      if (composer.o()) {
        composer.x(nodeFactory)
      } else {
        composer.E()
      }
      NodeUpdater.set(composer, contentPolicy, setMeasurePolicy)
      NodeUpdater.set(composer, contentLocals, setLocalValues)
      if (composer.o() || composer.h() != contentKeyHash) {
        CompositeHashWriter.write(contentKeyHash, composer, contentKeyHash, setKeyHash)
      }
      NodeUpdater.set(composer, contentMaterialized, setModifier)
      // The indicator offset is 1.5 times the indicator size in pixels; size 40 at density 2 gives
      // 80 px, then 120.
      val indicatorOffset: Float = (composer.Q(localDensity) as DensityScope).toPx(indicatorSize) * 1.5f
      val refreshing: Boolean = uiState.isRefreshing
      // PullOffsetElement receives the refreshing flag, this offset and the controller, and is
      // applied through the modifier built below.
      val offsetElement = PullOffsetElement(refreshing, indicatorOffset, pullState)
      val offsetModifier: Modifier =
          androidx.compose.ui.f.a(modifierCompanion, InspectorDefaults.noInfo, offsetElement)
      // Only the top edge gets padding, taken from ScreenSpacing.current.top.
      val paddedModifier: Modifier = androidx.compose.foundation.layout.g0.j(offsetModifier, 0.0f,
          ScreenSpacing.current.top, 0.0f, 0.0f, 13)
      val dimens = DashboardDimens.values
      // The list arranges its children spaced by dimens.itemSpacing, the same spacing the grid
      // uses.
      val spacedArrangement = androidx.compose.foundation.layout.e.g(dimens.itemSpacing)
      val visibility: ValueHolder<*> = holder
      val listPolicy = androidx.compose.foundation.layout.o.a(spacedArrangement, start, composer, 0)
      val listKeyHash: Int = composer.z().hashCode()
      val listLocals = composer.C()
      val listMaterialized: Modifier = androidx.compose.ui.f.c(composer, paddedModifier)
      if (composer.w() == null) {
        ApplierChecks.invalidApplier()
        throw NullPointerException()
      }
      composer.t()
      if (composer.o()) {
        composer.x(nodeFactory)
      } else {
        composer.E()
      }
      NodeUpdater.set(composer, listPolicy, setMeasurePolicy)
      NodeUpdater.set(composer, listLocals, setLocalValues)
      if (composer.o() || composer.h() != listKeyHash) {
        CompositeHashWriter.write(listKeyHash, composer, listKeyHash, setKeyHash)
      }
      NodeUpdater.set(composer, listMaterialized, setModifier)
      composer.O(1775749030)
      val components = uiState.components
      val componentsChanged = composer.N(components)
      var boundsValue = composer.h()
      // A new holder starting from Rect.of(BoundsMaps.empty()) is created whenever components
      // changes, so bounds recorded for an earlier list are not reused.
      if (componentsChanged || boundsValue === empty) {
        boundsValue = androidx.compose.runtime.C.g(Rect.of(BoundsMaps.empty()))
        composer.H(boundsValue)
      }
      val componentBounds = boundsValue as MutableValueHolder<*>
      composer.G()
      composer.O(1775755212)
      val boundsChanged = composer.N(componentBounds)
      var providerValue = composer.h()
      // BoundsReader over componentBounds is rebuilt with the holder; it is invoked only in EDIT
      // mode to feed the drag element.
      if (boundsChanged || providerValue === empty) {
        providerValue = BoundsReader(5, componentBounds)
        composer.H(providerValue)
      }
      val componentBoundsProvider = providerValue as Function0<*>
      composer.G()
      val editMode = DashboardScreen.Mode.EDIT
      val addMode = DashboardScreen.Mode.ADD_COMPONENTS
      val gridModes = listOf(editMode, addMode)
      val currentMode = mode
      // This is true for EDIT and ADD_COMPONENTS and false for NORMAL or any other mode.
      val showsAllComponents: Boolean = gridModes.contains(currentMode)
      val gridState = GridStates.remember(0, 0, composer, 3)
      var gridScopeValue = composer.h()
      if (gridScopeValue === empty) {
        gridScopeValue = EffectScopes.createScope(EmptyContext.instance, composer)
        composer.H(gridScopeValue)
      }
      val gridScope = gridScopeValue as ScopeHandle
      composer.O(1775766171)
      var scrolledValue = composer.h()
      if (scrolledValue === empty) {
        // GridScrollCheck over gridState is wrapped once, when nothing is stored, and handed to
        // the grid content.
        scrolledValue = androidx.compose.runtime.C.d(GridScrollCheck(0, gridState))
        composer.H(scrolledValue)
      }
      val gridScrolled = scrolledValue as ValueHolder<*>
      composer.G()
      val horizontalPadding: Float = dimens.horizontalPadding
      val itemSpacing: Float = dimens.itemSpacing
      val contentPadding = androidx.compose.foundation.layout.g0.b(horizontalPadding, 0.0f, horizontalPadding,
          itemSpacing, 2)
      composer.O(1775791915)
      val dragChanged = composer.N(onEvent)
      var dragValue = composer.h()
      if (dragChanged || dragValue === empty) {
        // DragEventAction 14 over onRefresh becomes the callback the drag element reports
        // reordered components to.
        dragValue = DragEventAction(14, onEvent)
        composer.H(dragValue)
      }
      val componentsDragged = dragValue as Function1<Any?, Unit>
      composer.G()
      val gridModifier: Modifier
      // Drag reordering exists only in EDIT mode. There, the current bounds are read through the
      // provider on each composition and the drag element gets components, bounds, grid state,
      // grid scope and callback.
      if (currentMode !== editMode) {
        gridModifier = modifierCompanion
      } else {
        val bounds = componentBoundsProvider.invoke() as BoundsMap
        val dragElement = DragReorderElement(components, bounds, gridState, gridScope, componentsDragged)
        gridModifier = androidx.compose.ui.f.a(modifierCompanion, InspectorDefaults.noInfo, dragElement)
      }
      val filledModifier: Modifier = androidx.compose.foundation.layout.o0.c(gridModifier, 1.0f)
      val gridContent = ComponentGridContent(components, secondRequester, componentBounds, currentMode, onEvent,
          gridScrolled, uiState)
      ComponentGrid.show(itemSpacing, dimens.cellSize, filledModifier, contentPadding, gridState,
          showsAllComponents, gridContent, composer, 6, 0)
      DashboardGridEffects.launch(currentMode, components, gridState, composer, 64)
      composer.M()
      // The add-components sheet is visible only in ADD_COMPONENTS mode.
      AddComponentsSheet.show(currentMode === addMode, uiState.addableComponents, null, onEvent, composer, 64, 4)
      val indicatorModifier: Modifier = androidx.compose.ui.platform.y0.a(
          boxScope.b(modifierCompanion, LayoutAlignment.Companion.topCenter), "refresh indicator")
      val indicatorColors = IndicatorColorDefaults.colors
      val backgroundColor: Long = indicatorColors.background
      val contentColor: Long = indicatorColors.content
      // The indicator follows uiState.isRefreshing and pullState, using the default indicator
      // background and content colors.
      RefreshIndicator.show(uiState.isRefreshing, pullState, indicatorModifier, backgroundColor, contentColor,
          composer, 27712)
      composer.M()
      composer.M()
      composer.O(-1603662046)
      // Controls appear only in NORMAL mode. They are enabled only when the state is not busy and
      // stateHolder holds false; stateHolder must hold a non-null Boolean here because its value
      // is cast to Boolean.
      if (currentMode === DashboardScreen.Mode.NORMAL) {
        val requesterModifier: Modifier = androidx.compose.ui.focus.w.a(modifierCompanion, firstRequester)
        composer.O(-1603656056)
        val requesterChanged = composer.N(secondRequester)
        var forwardValue = composer.h()
        if (requesterChanged || forwardValue === empty) {
          // FocusForwarder over secondRequester is rebuilt when that requester changes and is
          // chained after the firstRequester modifier on the controls.
          forwardValue = FocusForwarder(secondRequester, 4)
          composer.H(forwardValue)
        }
        val onControlsFocus = forwardValue as Function1<Any?, Unit>
        composer.G()
        DashboardControls.show(null, androidx.compose.ui.focus.r.a(requesterModifier, onControlsFocus),
            !uiState.isBusy && !(visibility.value as Boolean), composer, 0)
      }
      composer.G()
      composer.M()
    }
  }}
