/*
 * ServiceRequest that registers its pending task with the connection manager, counts the
 * connection and asks the manager to connect and run the wrapped request.
 */
package obfuscated;

final class ServiceConnector extends ServiceRequest {

    public final TaskSource pendingSource;

    public final ServiceRequest request;

    public final ServiceConnectionManager manager;

    public ServiceConnector(ServiceConnectionManager manager, TaskSource requestSource, TaskSource pendingSource, ServiceRequest request) {
        super(requestSource);
        this.pendingSource = pendingSource;
        this.request = request;
        this.manager = manager;
    }

    @Override
    public final void connect() {
        // Everything here runs under the manager's lock, including connectAndRun. getAndIncrement
        // returns the count from before the increment, so the first connect sees 0 and logs
        // nothing, while a second sees 1 and logs "Already connected to the service."
        // connectAndRun is called in both cases.
        synchronized (this.manager.lock) {
            ServiceConnectionManager connectionManager = this.manager;
            TaskSource source = this.pendingSource;
            connectionManager.pendingTasks.add(source);
            source.task.addCompleteListener(new PendingTaskListener(connectionManager, source));
            if (this.manager.connectionCount.getAndIncrement() > 0) {
                this.manager.logger.log("Already connected to the service.");
            }
            ServiceConnectionManager.connectAndRun(this.manager, this.request);
        }
    }
}
