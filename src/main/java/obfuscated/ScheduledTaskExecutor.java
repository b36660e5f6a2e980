/*
 * Combines ScheduledExecutorService with ExecutorLifecycle without adding any members.
 */
package obfuscated;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledTaskExecutor extends ScheduledExecutorService, ExecutorLifecycle {
}
