package obfuscated;

/**
 * Task that, under the service lock, registers a callback as pending, attaches a completion
 * listener to the callback's task, counts one more connection user and then hands the parent task
 * to the service to run.
 */
final class ConnectionTask extends ServiceTask {
    public final TaskSource callback;
    public final ServiceConnectionManager service;
    public final ServiceTask parent;

    public ConnectionTask(ServiceConnectionManager service, TaskSource taskSource, TaskSource callback, ServiceTask parent) {
        super(taskSource);
        this.service = service;
        this.callback = callback;
        this.parent = parent;
    }

    @Override
    public final void execute() {
        synchronized (service.lock) {
            service.pendingTasks.add(callback);
            callback.task.addOnCompleteListener(new TaskCompletionListener(service, callback));
            // getAndIncrement returns the count before the increment, so the log fires only when a
            // connection user already existed.
            if (service.connectionCount.getAndIncrement() > 0) {
                service.logger.log("Already connected to the service.");
            }
            ServiceConnectionManager.runTask(service, parent);
        }
    }
}
