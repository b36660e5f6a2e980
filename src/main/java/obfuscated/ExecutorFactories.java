/*
 * Holds small threading helpers: a task that runs a Callable and posts its outcome to a Handler,
 * an Executor that runs commands on a Handler's thread, and a thread factory whose threads set
 * their own process priority when started. The public fields of CallbackTask and
 * PriorityThreadFactory must be set before run or newThread is called.
 */
package obfuscated;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

class ExecutorFactories {
  private ExecutorFactories() {
  }

  public static class CallbackTask<T> implements Runnable {

    public Handler handler;
    public Callable callable;
    public ResultCallback2 future;

    @Override
    public final void run() {
      T result = null;
      try {
        // Any Exception from the callable is swallowed, so a failure reaches the future as a null
        // result.
        result = (T) callable.call();
      } catch (Exception ignored) {
      }

      CallbackResult<T> cp = new CallbackResult(future, result);
      handler.post(cp);
    }

  }

  public static class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
      Objects.requireNonNull(handler);

      this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
      Objects.requireNonNull(command);

      // Handler.post returns false when its looper is exiting, and that case becomes a
      // RejectedExecutionException.
      if (!handler.post(command)) {
        throw new RejectedExecutionException(handler + " is shutting down");
      }
    }
  }

  public static class PriorityThreadFactory implements ThreadFactory {
    public static class PriorityThread extends Thread {

      public final int priority;

      public PriorityThread(Runnable r, String name, int priority) {
        super(r, name);
        this.priority = priority;
      }

      @Override
      public final void run() {
        // Priority is set inside run, so it applies to the new thread rather than to the thread
        // that calls start.
        android.os.Process.setThreadPriority(priority);
        super.run();
      }
    }

    public String namePrefix;
    public int priority;

    @Override
    public final Thread newThread(Runnable r) {
      // Every thread gets exactly namePrefix as its name, with no counter appended.
      return new ExecutorFactories.PriorityThreadFactory.PriorityThread(r, namePrefix, priority);
    }

  }
}
