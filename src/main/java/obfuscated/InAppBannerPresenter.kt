/*
 * Shows an in-app banner view inside an activity and ties it to a display timer. handle builds a
 * DisplayController around an ElapsedTimer, registers viewCallbacks with scope, and then runs
 * BannerDisplayBlock on the immediate main dispatcher. showBanner takes an activity from
 * scope.getActivities filtered by activityTracker, finds its container, builds the banner view,
 * starts the timer if handle has already run, and attaches the view. The activity and the view are
 * held only through weak references, and container ids are cached per activity class in a
 * synchronized companion map.
 */
package obfuscated

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import de.talvovio.meincongstar.R
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.math.max

/**
 * Tracks the lifecycle for an in-app message banner.
 */
internal class InAppBannerPresenter(
    private val displayContent: BannerDisplayContent,
    private val bannerRoot: MediaResolver,
    private val scope: TimerSource,
    private val bannerDisplayer: ActionRunner
) : FlowStateRepository.Callback {
    /**
     * Stays null until handle runs, so an earlier showBanner skips starting the timer and emitting
     * DisplayEvent.
     */
    private var displayState: DisplayController? = null
    private var bannerViewRef: WeakReference<ViewGroup>? = null
    private var lastActivityRef: WeakReference<Activity>? = null
    /**
     * Serves both as the activity filter passed to getActivities and as the value that getClock
     * returns.
     */
    private val activityTracker = BannerActivityFilter(this)
    private var bannerState: CancellableHandle? = null
    private val viewCallbacks = BannerActivityListener(this)

    override fun getClock(): ValuePredicate = activityTracker

    fun showBanner() {
        // Returns without doing anything when no activity comes back or no container ViewGroup is
        // found.
        val activity = scope.getActivities(activityTracker).elementOrNull() as Activity? ?: return
        val container = findBannerContainer(activity) ?: return
        val bannerView = com.urbanairship.iam.view.c(activity, displayContent.content, bannerRoot)

        // Slide animators are set only when the activity differs from the last one used, and
        // placement picks the top or bottom resources assigned to d and e.
        if (lastActivityRef?.get() != activity) {
            when (displayContent.content.placement) {
                Placement.TOP -> {
                    bannerView.d = R.animator.ua_iam_slide_in_top
                    bannerView.e = R.animator.ua_iam_slide_out_top
                }
                Placement.BOTTOM -> {
                    bannerView.d = R.animator.ua_iam_slide_in_bottom
                    bannerView.e = R.animator.ua_iam_slide_out_bottom
                }
            }
        }

        bannerView.setListener(IamViewListener(this))

        displayState?.let { state ->
            state.timer.start()
            state.source.emit(DisplayEvent(), null)
        }

        if (bannerView.parent == null) {
            // In the content root the banner goes in at index 0 but gets a z one above the highest
            // child, so it draws on top. For example, children at z 0 and 4 give the banner z 5.
            if (container.id == android.R.id.content) {
                val zVal = getMaxChildZ(container)
                bannerView.setZ(zVal + 1)
                container.addView(bannerView, 0)
            } else {
                container.addView(bannerView)
            }
        }

        lastActivityRef = WeakReference(activity)
        bannerViewRef = WeakReference(bannerView)
    }

    override suspend fun handle(
        context: Context,
        taskScope: TaskScope
    ): Any? {
        val displayState =
            DisplayController(
                taskScope,
                ElapsedTimer(scope),
                BannerDisplayCallback(this)
            )

        this.displayState = displayState

        scope.addActivityListener(viewCallbacks)

        return CoroutineLauncher.withContext(
            MainDispatcherHolder.dispatcher.immediate(),
            BannerDisplayBlock(this, context, null)
        )
    }

    companion object {

        private val bannerContainerIdCache = HashMap<Class<*>, Int>()

        /**
         * Finds the banner container view within an activity.
         *
         * @param activity The activity to search for the banner container view.
         * @return The in-app message banner container view, or `null` if the view cannot be
         * found.
         */
        fun findBannerContainer(activity: Activity): ViewGroup? {

            val activityType = activity.javaClass
            // Reads the manifest metadata once per activity class. A result of 0 is cached too, so
            // a missing id is not looked up again.
            val containerId = synchronized(bannerContainerIdCache) {
                bannerContainerIdCache.getOrPut(activityType) {
                    val info = ManifestUtils.getActivityInfo(activityType)
                    val bundle = info?.metaData
                    if (info != null && bundle != null) {
                        bundle.getInt("com.urbanairship.iam.banner.BANNER_CONTAINER_ID", 0)
                    } else {
                        0
                    }
                }
            }

            var container: View? = null
            if (containerId != 0) {
                container = activity.findViewById(containerId)
            }

            // Falls back to the content root when no id is configured or findViewById finds
            // nothing, and a result that is not a ViewGroup yields null.
            if (container == null) {
                container = activity.findViewById(android.R.id.content)
            }

            return container as? ViewGroup
        }

        private fun getMaxChildZ(parent: ViewGroup): Float {
            // Because the search starts at 0, an empty parent or one whose children all have
            // negative z yields 0.
            var maxZ = 0f
            for (index in 0 until parent.childCount) {
                maxZ = max(parent.getChildAt(index).z, maxZ)
            }
            return maxZ
        }
    }
}
