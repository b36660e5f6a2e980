/*
 * Uninstantiable class; its private constructor throws UnsupportedOperationException even when
 * invoked reflectively.
 */
package obfuscated;

@Retained
public final class StaticUtils4 {
   private StaticUtils4() {
      throw new UnsupportedOperationException();
   }
}
