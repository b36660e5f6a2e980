/*
 * Exposes two shared static executors that are built once when the class loads, and its private
 * constructor prevents instances.
 */
package obfuscated;

import java.util.concurrent.Executor;

public final class AppExecutors {
   public static final Executor ioExecutor = new DirectExecutor();
   public static final Executor mainExecutor = new MainThreadExecutor();

   private AppExecutors() {
   }
}
