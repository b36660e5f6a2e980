/*
 * Holds one value with an absolute expiry time in milliseconds, guarded by a private lock.
 * getCached returns the value only while the current time is before the expiry, and null
 * otherwise. set replaces the value and the expiry together under the same lock, so a reader never
 * sees one without the other.
 */
package obfuscated;

@AnnotationE
public class TokenCache<T> {
   public long expiresAtMillis;
   public Object data;
   public final Object lock = new Object();
   public final TimeSource clock;

   public TokenCache() {
      this(TimeSource.SYSTEM);
   }

   public TokenCache(TimeSource timeSource) {
      this.clock = timeSource;
   }

   public final Object getCached() {
      synchronized (this.lock) {
         this.clock.getClass();
         // For example, with an expiry of 1000 a time of 999 returns data and a time of 1000
         // returns null. A fresh cache has expiry 0 and returns null.
         if (System.currentTimeMillis() < this.expiresAtMillis) {
            return this.data;
         }
      }
      return null;
   }

   public final void set(long expiresAtMillis, Object data) {
      synchronized (this.lock) {
         this.data = data;
         this.expiresAtMillis = expiresAtMillis;
      }
   }
}
