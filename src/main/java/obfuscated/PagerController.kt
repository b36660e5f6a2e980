/*
 * Model for a paged view: it holds the pages and a shared PagerStateHolder, creates the PagerView,
 * and turns button actions, accessibility changes and dismissal into reducer updates on that
 * state. Binding launches jobs on viewScope and registers a touch exploration listener, and
 * unbinding stops timers, cancels the pending job and removes that listener. Auto-advance timers
 * live in scrollJob and activeJobs, which pause, resume and cancelJobs stop or start together.
 * Dismissal stops everything, records a reporting event and broadcasts Finish.
 */
package obfuscated

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.urbanairship.UALog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@GeneratedMarker
public class PagerController(
    viewInfo: PagerInfo,
    public val pages: ArrayList<PageEntry>,
    public val pagerState: PagerStateHolder,
    environment: ModelEnvironment,
    properties: ModelProperties?
) : BaseModel<PagerView, PagerInfo, PagerController.PageCallback>(viewInfo, environment, properties) {

    public var pendingJob: Job? = null
    public var scrollJob: PagerScrollTimer? = null
    public var touchExplorationListener: AccessibilityManager.TouchExplorationStateChangeListener? = null

    public val pagerViewId: Int = View.generateViewId()
    /**
     * Page models in the same order as pages.
     */
    public val pageViews: List<BaseModel<*, *, *>> = pages.map { it.view }
    public val resultsByPage: LinkedHashMap<Any, Any> = LinkedHashMap()
    /**
     * Timers stopped and started together with scrollJob, and emptied by cancelJobs.
     */
    public val activeJobs: ArrayList<ScheduledTimer> = ArrayList()

    init {
        // The first state update and a model-scope job start at construction, before any view
        // exists.
        pagerState.update(PageViewsReducer(this))
        modelScope.launch(block = ModelScopeJob(this, null))
    }

    override fun onCreateView(
        context: Context,
        viewEnvironment: ViewEnvironment?,
        itemProperties: ItemProperties?
    ): PagerView {
        val view = PagerView(context, this, viewEnvironment)
        view.id = viewId
        return view
    }

    override fun onBind(view: PagerView) {
        viewScope.launch(block = ViewBindJob(this, null))
        viewScope.launch(block = PagerViewJob(null, this, view))
        if (viewInfo.branchPropertyId != null) {
            viewScope.launch(block = BranchPropertyJob(null, this, view))
        } else {
            UALog.v(message = NoBranchPropertyMessage)
        }

        // Without an accessibility service no listener is added and neither pause nor resume runs
        // here.
        val accessibilityManager = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (accessibilityManager != null) {
            val listener = AccessibilityManager.TouchExplorationStateChangeListener { isEnabled ->
                pagerState.update(TouchExplorationReducer(isEnabled))
                if (isEnabled) pause() else resume()
            }
            accessibilityManager.addTouchExplorationStateChangeListener(listener)
            touchExplorationListener = listener

            // The current setting is applied at once, since the listener only reports later
            // changes.
            val enabled = accessibilityManager.isTouchExplorationEnabled
            pagerState.update(TouchExplorationReducer(enabled))
            if (enabled) pause() else resume()
        }

        viewScope.launch(block = PagerViewUpdateJob(null, this, view))
    }

    override fun onUnbind(view: PagerView) {
        cancelJobs(null)

        val accessibilityManager = view.context.getSystemService(
            Context.ACCESSIBILITY_SERVICE
        ) as? AccessibilityManager
        if (accessibilityManager != null) {
            touchExplorationListener?.let {
                accessibilityManager.removeTouchExplorationStateChangeListener(it)
            }
        }
    }

    public fun cancelJobs(pageIndex: Int?) {
        // Stops the scroll timer and each active timer, cancels the pending job and empties
        // activeJobs; scrollJob itself is kept, so a later resume can start it again.
        scrollJob?.stop()
        pendingJob?.cancel(null)
        for (job in activeJobs) {
            job.stop()
        }
        if (activeJobs.isNotEmpty()) {
            UALog.v(message = CanceledJobsMessage(pageIndex, this))
        }
        activeJobs.clear()
    }

    /**
     * A dismiss action wins and ends handling; the other actions are not exclusive, so a list
     * holding next and previous applies both updates in that order.
     */
    public fun handleActions(buttonActions: List<ButtonClickBehaviorType>) {
        if (ButtonBehaviors.hasDismiss(buttonActions)) {
            dismiss()
            return
        }

        if (ButtonBehaviors.hasPagerNext(buttonActions)) {
            val nextStateAction = PagerFallbacks.resolveDismissAction(buttonActions)
            val hasNext = pagerState.changes.value.hasNext()
            // At the last page the fallback picks between jumping to the first page and
            // dismissing; any other fallback still sends the next-page update.
            if (!hasNext && nextStateAction == PagerNextFallback.FIRST) {
                pagerState.update(FirstPageReducer)
            } else if (!hasNext && nextStateAction == PagerNextFallback.DISMISS) {
                dismiss()
            } else {
                pagerState.update(NextPageReducer)
            }
        }

        if (buttonActions.contains(ButtonClickBehaviorType.PAGER_PREVIOUS)) {
            pagerState.update(PreviousPageReducer)
        }

        if (buttonActions.contains(ButtonClickBehaviorType.PAGER_PAUSE)) {
            pause()
        }

        if (buttonActions.contains(ButtonClickBehaviorType.PAGER_RESUME)) {
            resume()
        }
    }

    public fun dismiss() {
        cancelJobs(null)
        // Timers stop before the dismiss time is read and the event recorded, and Finish is
        // broadcast last.
        val event = ReportingEvent.Dismiss(environment.displayTimer.time())
        val layoutData = layoutState.toLayoutData()
        environment.reporter.recordEvent(event, layoutData)
        broadcast(LayoutEvent.Finish)
    }

    public fun pause() {
        // Unlike cancelJobs, pause leaves the pending job running and keeps activeJobs, so resume
        // can restart the same timers.
        UALog.v(message = PauseLogMessage)
        scrollJob?.stop()
        for (job in activeJobs) {
            job.stop()
        }
        pagerState.update(PauseReducer)
    }

    public fun handleEvent(action: AutomatedAction, state: LayoutState.Pager) {
        // Pager data comes from the given state rather than from the current layoutState, and is
        // used both in the event and in the layout data.
        val pagerData = state.pagerData()
        val eventEntity = ReportingEvent.PageAction(action.identifier, action.reportingMetadata, pagerData)
        val layoutData = layoutState.toLayoutData(pagerData = pagerData)
        environment.reporter.recordEvent(eventEntity, layoutData)
    }

    public fun resume() {
        val timer = scrollJob
        // This only decides whether to log; the starts and the resume update below run in every
        // case.
        if (timer == null || !timer.isStarted || activeJobs.isNotEmpty()) {
            UALog.v(message = ResumeLogMessage)
        }
        scrollJob?.start()
        for (job in activeJobs) {
            job.start()
        }
        pagerState.update(ResumeReducer)
    }

    /**
     * One page: its model and identifier, plus optional maps and lists carried with it.
     */
    public class PageEntry(
        public val view: BaseModel<*, *, *>,
        public val identifier: String,
        public val hashMap: HashMap<*, *>?,
        public val list: List<*>?,
        public val arrayList: ArrayList<*>?
    )

    /**
     * Callback told the position of the page that became selected.
     */
    public interface PageCallback : BaseModel.Callback {
        public fun onPageSelected(position: Int)
    }
}
