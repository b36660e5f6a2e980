package review

import android.app.Activity
import timber.log.Timber

/**
 * Stand-in for the store's in-app review flow (a store overlay over the app, which the JVM build
 * doesn't have): the request is logged, and the app goes on as after a finished review.
 */
object AppReviewHelper {
    fun requestReview(activity: Activity) {
        Timber.i("In-app review requested from %s", activity.javaClass.simpleName)
    }
}
