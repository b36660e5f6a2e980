/*
 * Process-wide client that numbers outgoing requests and hands them to a t8a queue, giving back a
 * task handle per request. getInstance builds the single instance lazily on a one-thread scheduled
 * executor. sendRequest and sendMessage take a unique id under the instance lock and wrap it as an
 * X8a or an N9a. enqueue retries a request once on a fresh queue when the current queue refuses
 * it.
 */
package obfuscated;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
   public static MessengerIpcClient instance;
   public final ScheduledExecutorService executor;
   public final Context appContext;
   /**
    * Starts at 1 and goes up by one per request under the instance lock, so concurrent senders
    * never share an id.
    */
   public int requestId = 1;
   public t8a queue = new t8a(this);

   public MessengerIpcClient(Context context, ScheduledExecutorService executorService) {
      this.executor = executorService;
      // Holding the application context stops the long-lived singleton from keeping a
      // shorter-lived context alive.
      this.appContext = context.getApplicationContext();
   }

   /**
    * Locking on the class means concurrent first calls create only one instance; the context
    * passed on any later call is ignored.
    */
   public static synchronized MessengerIpcClient getInstance(Context context) {
      if (instance == null) {
         instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(
            Executors.newScheduledThreadPool(1, new we5("MessengerIpcClient"))
         ));
      }

      return instance;
   }

   public final Mm8 sendRequest(int what, Bundle data) {
      int id;
      synchronized(this) {
         id = requestId++;
      }
      return enqueue(new X8a(id, what, data));
   }

   public final Mm8 sendMessage(int what, Bundle data) {
      int id;
      synchronized(this) {
         id = requestId++;
      }
      return enqueue(new N9a(id, what, data));
   }

   /**
    * Synchronized, so swapping the queue and adding the request cannot interleave with another
    * enqueue.
    */
   public final synchronized Mm8 enqueue(l9a request) {
      if (Log.isLoggable("MessengerIpcClient", 3)) {
         Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
      }

      // A rejected request means the connection is no longer usable; open a fresh one.
      if (!queue.d(request)) {
         queue = new t8a(this);
         queue.d(request);
      }

      return request.b.a;
   }
}
