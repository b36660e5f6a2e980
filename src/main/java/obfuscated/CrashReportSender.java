/*
 * Continuation that runs once app settings are available. It uses the owning task's controller to
 * start two tasks and returns one task combining them: the controller's pending-events task and a
 * report send on the worker's executor. A null settings value is logged instead and ends the chain
 * with an already-resolved task holding null.
 */
package obfuscated;

import java.util.Arrays;
import java.util.List;

class CrashReportSender implements ResultContinuation<AppSettings, Void> {
    public final CrashHandlerTask owner;

    public CrashReportSender(CrashHandlerTask owner, String str) {
        this.owner = owner;
    }

    @Override
    public final PendingTask then(Object settingsObj) {
        AppSettings settings = (AppSettings) settingsObj;
        if (settings == null) {
            CrashLog.DEFAULT.log(null, "Received null app settings, cannot send reports at crash time.");
            return PendingTasks.forResult(null);
        }
        PendingTask[] tasks = new PendingTask[2];
        CrashController controller = this.owner.controller;
        tasks[0] = CrashController.pendingEventsTask(controller);
        tasks[1] = controller.reportCoordinator.sendReports(null, controller.worker.executor);
        return PendingTasks.whenAll((List) Arrays.asList(tasks));
    }
}
