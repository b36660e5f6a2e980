/*
 * Declares an empty nested Listener interface that requires no methods of implementers.
 */
package obfuscated;

public interface Listeners {
   interface Listener {
   }
}
