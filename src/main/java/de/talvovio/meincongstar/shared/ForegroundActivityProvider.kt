package de.talvovio.meincongstar.shared

import android.app.Activity
import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
import rx.Single
import rx.subjects.BehaviorSubject

/**
 * Provides the current foreground activity.
 * This is used in order for other components to get the actual foreground activity at the point of
 * [Single] resolution.
 */
@ApplicationScope
@Singleton
open class ForegroundActivityProvider @Inject constructor() :
    ActivityLifecycleListener.DefaultActivityLifecycleListener(),
    ActivityLifecycleListener {

    /**
     * Holds the latest resumed activity, or null once it pauses; a late subscriber sees the
     * current value immediately.
     */
    private val subject = BehaviorSubject.create<Activity?>()

    /**
     * Waits past null values, so the Single emits the next resumed activity and then completes.
     */
    fun getForegroundActivityObservable(): Single<Activity?> =
        subject
            .filter { value: Activity? -> value != null }
            .first()
            .toSingle()

    override fun onActivityPaused(activity: Activity) {
        // Only clears when the paused activity is the current one, so a late pause cannot wipe a
        // newer activity.
        if (activity == subject.value) {
            subject.onNext(null)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        subject.onNext(activity)
    }
}
