/*
 * Wraps Context.bindService and unbindService. bind refuses a target in a stopped package, records
 * each ordinary connection in a concurrent map before binding, and drops that record if binding
 * returns false or throws. unbind releases a recorded connection and clears its record even if
 * unbinding throws. Connections of type UntrackedConnection bypass the map in both directions.
 * Unbind failures of the three caught exception types are swallowed, so unbinding a connection
 * twice does not throw them.
 */
package obfuscated;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

@KeepForApi
public class ConnectionTracker {
   /**
    * Guards lazy creation of the single instance in getInstance.
    */
   public static final Object lock = new Object();
   /**
    * volatile makes the double-checked read outside the lock see a fully constructed tracker.
    */
   public static volatile ConnectionTracker instance;
   /**
    * Maps each tracked connection to itself, so putIfAbsent in bind and remove in unbind keep at
    * most one entry per connection object.
    */
   public final ConcurrentHashMap bindings = new ConcurrentHashMap<>();

   private ConnectionTracker() {
   }

   /**
    * The unsynchronized check skips the lock once the tracker exists, and the second check inside
    * the lock stops two racing threads from each creating one.
    */
   public static ConnectionTracker getInstance() {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               instance = new ConnectionTracker();
            }
         }
      }

      ConnectionTracker tracker = instance;
      Checks.notNull(tracker);
      return tracker;
   }

   /**
    * A tracked connection is unbound through its recorded entry; an untracked or unrecorded
    * connection is passed straight to unbindService.
    */
   public void unbind(Context context, ServiceConnection connection) {
      if (!(connection instanceof UntrackedConnection)) {
         ConcurrentHashMap bindings = this.bindings;
         if (bindings.containsKey(connection)) {
            try {
               ServiceConnection tracked = (ServiceConnection) bindings.get(connection);
               try {
                  context.unbindService(tracked);
               } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                  // failures while unbinding are ignored
               }
            } finally {
               // Removing the entry in finally means it is cleared even when unbindService throws
               // something not caught above.
               bindings.remove(connection);
            }
            return;
         }
      }

      try {
         context.unbindService(connection);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
         // failures while unbinding are ignored
      }
   }

   public boolean bind(Context context, String caller, Intent intent, ServiceConnection connection, int flags, Executor executor) {
      ComponentName component = intent.getComponent();
      if (component != null) {
         String packageName = component.getPackageName();
         "com.google.android.gms".equals(packageName);
         boolean stopped;
         try {
            // 0x200000 is ApplicationInfo.FLAG_STOPPED
            stopped = (PackageWrappers.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
         } catch (PackageManager.NameNotFoundException e) {
            stopped = false;
         }

         // The refusal happens before anything is recorded, so there is nothing to undo.
         if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
         }
      }

      boolean bound;
      if (connection instanceof UntrackedConnection) {
         if (executor == null) {
            executor = null;
         }

         // The executor overload of bindService exists only from API 29, so older devices and a
         // null executor use the three-argument form.
         if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bound = context.bindService(intent, flags, executor, connection);
         } else {
            bound = context.bindService(intent, connection, flags);
         }
      } else {
         ConcurrentHashMap bindings = this.bindings;
         // The connection is recorded before the bind call, so each failure path below must remove
         // it again.
         ServiceConnection existing = (ServiceConnection) bindings.putIfAbsent(connection, connection);
         if (existing != null && connection != existing) {
            String message = String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, caller, intent.getAction());
            Log.w("ConnectionTracker", message);
         }

         if (executor == null) {
            executor = null;
         }

         try {
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
               bound = context.bindService(intent, flags, executor, connection);
            } else {
               bound = context.bindService(intent, connection, flags);
            }
         } catch (Throwable e) {
            // remove(key, value) deletes the entry only if it still maps to this connection, then
            // the original failure is rethrown to the caller.
            bindings.remove(connection, connection);
            throw e;
         }

         // A false result leaves no binding to unbind later, so the record is dropped and false
         // returned.
         if (!bound) {
            bindings.remove(connection, connection);
            return false;
         }
      }

      return bound;
   }
}
