/*
 * Opens a deep link by starting the configured activity class, after tracking an optional event.
 * open injects its dependencies, tracks the event if one is given, then hands off to
 * launchActivity. launchActivity either builds a back stack from the activity's declared parents
 * or starts the activity directly, depending on the link's pushToStack query parameter. The
 * returned Completable is already complete, so it carries no signal about the start itself.
 */
package de.talvovio.meincongstar.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.injection.Injector
import de.talvovio.meincongstar.shared.tracking.AbstractTrackedEvent
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import javax.inject.Inject
import rx.Completable

open class DeepLinkOpener(val activityClass: Class<out BaseActivity>) {

    @Inject
    lateinit var viewAndEventTracking: ViewAndEventTracking

    open fun open(
        context: Context,
        deepLink: Uri,
        taskStackBuilder: TaskStackBuilder,
        event: AbstractTrackedEvent<Void>?
    ): Completable {
        // Injection must come before the tracking call, because viewAndEventTracking is a lateinit
        // field filled in here; it runs again on every call to open.
        Injector.fromContext(context).inject(this)
        event?.let { viewAndEventTracking.trackEvent(event) }
        launchActivity(context, deepLink, taskStackBuilder, activityClass, Intent(context, activityClass))
        return Completable.complete()
    }

    protected fun launchActivity(
        context: Context,
        uri: Uri,
        taskStackBuilder: TaskStackBuilder,
        activityClass: Class<out BaseActivity>,
        intent: Intent
    ) {
        // Without the query parameter the activity is started on top of its parent stack
        val pushToStack = uri.getQueryParameter(pushToStackParam)
        if (pushToStack == null) {
            taskStackBuilder.addParentStack(activityClass)
            taskStackBuilder.addNextIntent(intent)
            taskStackBuilder.startActivities()
        } else {
            // Any value of pushToStack lands here, whatever its content: the activity starts in
            // the caller's task, with no parent activities added beneath it.
            context.startActivity(intent)
        }
    }

    companion object {
        private val pushToStackParam = "pushToStack"
    }

}
