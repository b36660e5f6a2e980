/*
 * Provides the executors that work is handed to: one that posts tasks onto the main thread, a
 * serial executor wrapping the supplied service, and a dispatcher built from that serial executor.
 * All three are created once in the constructor and the getters return the same instances on every
 * call.
 */
package obfuscated;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

@InternalApi
public class ExecutorProvider implements TaskExecutorProvider {
   public final Handler mainHandler;
   public final Executor mainThreadExecutor;
   public final SerialTaskExecutor backgroundExecutor;
   public final TaskDispatcher backgroundDispatcher;

   public ExecutorProvider(ExecutorService service) {
      // Bound to the main looper, so runnables posted through it run on the main thread no matter
      // which thread calls execute.
      this.mainHandler = new Handler(Looper.getMainLooper());
      // Runs submitted tasks on the main thread.
      this.mainThreadExecutor = new Executor() {
         @Override
         public final void execute(Runnable runnable) {
            ExecutorProvider.this.mainHandler.post(runnable);
         }
      };
      SerialTaskExecutor executor = new SerialTaskExecutor(service);
      this.backgroundExecutor = executor;
      // The dispatcher is built from the same serial executor instance that getBackgroundExecutor
      // returns.
      this.backgroundDispatcher = DispatcherFactory.fromExecutor(executor);
   }

   @Override
   public final TaskDispatcher getBackgroundDispatcher() {
      return this.backgroundDispatcher;
   }

   @Override
   public final Executor getMainExecutor() {
      return this.mainThreadExecutor;
   }

   @Override
   public final SerialTaskExecutor getBackgroundExecutor() {
      return this.backgroundExecutor;
   }
}
