/*
 * Non-instantiable holder of an empty generic nested class, TypeMarker<T>.
 */
package obfuscated;

@MarkerAnnotation
public final class ReifiedMarker {
   private ReifiedMarker() {
   }

   public static final class TypeMarker<T> {
   }
}
