/*
 * Handles the launch-review-flow callback: it removes this listener's pending task from the
 * service connection manager, schedules an unbind on the manager's handler, then logs the call.
 */
package obfuscated;

import android.os.Bundle;

class ReviewFlowListener extends ReviewCallbackStub {

    public final ReviewService reviewService;

    public final PlayLogger logger;

    public final TaskSource taskSource;

    public ReviewFlowListener(ReviewService reviewService, PlayLogger logger, TaskSource taskSource) {
        this.reviewService = reviewService;
        this.logger = logger;
        this.taskSource = taskSource;
    }

    @Override
    public void onGetLaunchReviewFlowInfo(Bundle bundle) {
        ServiceConnectionManager manager = this.reviewService.connectionManager;
        if (manager != null) {
            TaskSource source = this.taskSource;
            // The removal happens under the manager's lock, the same lock ServiceConnector holds
            // when it adds pending tasks, and the unbind is posted after the lock is released.
            // With no connection manager, only the log runs.
            synchronized (manager.lock) {
                manager.pendingTasks.remove(source);
            }
            manager.getHandler().post(new UnbindRunnable(manager));
        }
        this.logger.log("onGetLaunchReviewFlowInfo", new Object[0]);
    }
}
