/*
 * A watchable source whose watched value is an ACTIVE or INACTIVE status, and which can create a
 * kw4 state.
 */
package obfuscated;

public interface StateSource<T> extends Watchable<StateSource.Status2> {
   kw4 createState();

   public static enum Status2 {
      ACTIVE,
      INACTIVE;

      Status2() {
      }
   }
}
