/*
 * Adapts a ClockSource to the TimeProvider interface by forwarding getTimeMillis to the wrapped
 * source on every call, with no caching.
 */
package obfuscated;

public final class WrappedTimeSource implements TimeProvider {
   public final ClockSource source;

   public WrappedTimeSource(ClockSource source) {
      this.source = source;
   }

   @Override
   public final long getTimeMillis() {
      return this.source.getTimeMillis();
   }
}
