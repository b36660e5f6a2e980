/*
 * A Runnable whose run reads SystemClock.uptimeMillis and discards the value.
 */
package obfuscated;

import android.os.SystemClock;

class UptimeClockRunnable implements Runnable {
   UptimeClockRunnable() {
   }

   @Override
   public final void run() {
      SystemClock.uptimeMillis();
      throw null;
   }
}
