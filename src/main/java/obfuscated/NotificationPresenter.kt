/*
 * A view model that exposes a notification state flow built from the pending-action handler. The
 * flow holds the current action if there is one, otherwise the pending action, otherwise null.
 */
package obfuscated

import android.content.res.Resources
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@AnnotationC
class NotificationPresenter @AnnotationF constructor(
    @AnnotationG private val resources: Resources,
    @AnnotationG private val foregroundActivityProvider: ScreenLockReceiver,
    @AnnotationG private val notificationHandler: NotificationHandler,
    @AnnotationG pendingActionHandler: PendingActionHandler
) : BaseViewModel() {

    private val pendingActions = pendingActionHandler.pendingActions

    val notificationState = pendingActionHandler.currentAction().let { currentAction ->
        val hasPendingActions = pendingActions.map { it != null }
        val hasCurrentAction = currentAction.map { it != null }
        // Example: with a null current action and pending P, it emits P. With both present, it
        // emits the current action. With both null, it emits null. It emits nothing until every
        // source flow has emitted once.
        combine(
            combine(currentAction, pendingActions) { action, pending -> action ?: pending },
            hasPendingActions,
            hasCurrentAction
        ) { latest, hasPending, hasAction -> latest.takeIf { hasPending || hasAction } }
    }
}
