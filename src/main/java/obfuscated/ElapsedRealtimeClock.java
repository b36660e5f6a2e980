/*
 * Clock2 backed by SystemClock.elapsedRealtime, the milliseconds since boot including time spent
 * in deep sleep.
 */
package obfuscated;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock2 {
   @Override
   public final long getElapsedRealtime() {
      return SystemClock.elapsedRealtime();
   }
}
