/*
 * Routes four untyped constructor values into two unrelated listener callbacks, casting them to
 * whatever each callback path needs.
 */
package obfuscated

import android.os.CancellationSignal
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import de.talvovio.meincongstar.core.ui.MainActivity
import java.util.concurrent.Executor

// Shared callback: the failure path serves the credential provider, the completion path the in-app review request.
class ReviewRequestCallback(val owner: Any?, val helper: Any?, val host: Any?, val listener: Any?) : FailureListener, CompleteListener {
    /**
     * Casts the four values to the provider, cancellation signal, executor and credential
     * callback, then hands them, together with the error, to a static handler on the provider
     * class.
     */
    override fun onFailure(e: Exception) {
        val executor: Executor = host as Executor
        val callback: CredentialCallback = listener as CredentialCallback
        CredentialProviderPlayServicesImpl.`$r8$lambda$DXdUqnt3NaHNieUz1yrHmEmv_IE`(
            owner as CredentialProviderPlayServicesImpl,
            helper as CancellationSignal,
            executor,
            callback,
            e
        )
    }

    /**
     * The task argument is ignored; the review request being checked is the one held in owner.
     */
    override fun onComplete(task: TaskResult) {
        val reviewRequest: TaskResult = owner as TaskResult
        val reviewHelper: ReviewHelper = helper as ReviewHelper
        val activity: MainActivity = host as MainActivity
        val tracker: AnalyticsTracker = listener as AnalyticsTracker
        // On success, the review details are used to launch the review flow on the activity, and a
        // completion callback that holds the helper and tracker is attached to it.
        if (reviewRequest.isSuccessful()) {
            val details: ReviewDetails = reviewRequest.result() as ReviewDetails
            val launch: TaskResult = reviewHelper.manager.launchReviewFlow(activity, details)
            launch.addCompleteListener(IndexedCallback(18, reviewHelper, tracker))
            return
        }
        // On failure, the exception is cast to ReviewError, so any other exception type throws
        // ClassCastException here. The error code is logged, and the tracker runnable is run on
        // the helper's scope.
        val errorCode: Int = (reviewRequest.exception() as ReviewError).errorCode()
        Logger.error("Failed to request in-app review. Error: $errorCode")
        val failure = AnalyticsRunnable(tracker)
        TaskRunner.run(reviewHelper.scope, failure)
    }
}
