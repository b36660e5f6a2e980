/*
 * Connects a future-style completion to a task scheduled on an Android Handler. Attaching
 * registers a cancel listener that runs on a direct executor and stores the completion in the
 * task's shared state. It then returns a tag built from the callable's text.
 */
package obfuscated;

import android.os.Handler;

import java.util.concurrent.Callable;

class HandlerFuture implements FutureBridge.Resolver<Object> {
   public final HandlerScheduledTask.State resolver;
   public final Handler handler;
   public final Callable callable;

   public HandlerFuture(HandlerScheduledTask.State resolver, Handler handler, Callable callable) {
      this.resolver = resolver;
      this.handler = handler;
      this.callable = callable;
   }

   @Override
   public final Object attachResolver(FutureBridge.Completion completion) {
      // The cancel listener is registered before the completion is published into the shared
      // state.
      completion.addCancelListener(new CancelCallbackRunnable(this), DirectExecutors.get());
      this.resolver.completionRef.set(completion);
      StringBuilder tag = new StringBuilder();
      tag.append("HandlerScheduledFuture-");
      tag.append(this.callable.toString());
      return tag.toString();
   }
}
