/*
 * Runs each task on the calling thread, finishing before execute returns.
 */
package obfuscated;

import java.util.concurrent.Executor;

class DirectExecutor implements Executor {
   DirectExecutor() {
   }

   @Override
   public final void execute(Runnable runnable) {
      runnable.run();
   }
}
