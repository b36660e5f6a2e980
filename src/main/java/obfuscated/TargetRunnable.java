package obfuscated;

/**
 * A {@link Runnable} which wraps a method call to
 * {@link Task#execute()}.
 */
class TargetRunnable implements Runnable {
  /**
   * The task run on every call, fixed at construction.
   */
  public final Task target;
  public TargetRunnable(Task target) {
    this.target = target;
  }

  @Override
  public final void run() {
    target.execute();
  }
}
