package obfuscated;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds a shared scheduled executor.
 */
final class SchedulerHolder {
  private SchedulerHolder() {}
  /**
   * Volatile so a scheduler set on one thread is seen by others.
   */
  public static volatile ScheduledExecutorService scheduler;
}
