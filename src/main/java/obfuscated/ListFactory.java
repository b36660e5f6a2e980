/*
 * Supplies a new, empty, mutable ArrayList on every call to a.
 */
package obfuscated;

import java.util.ArrayList;

class ListFactory implements hv5<Object> {
   public ListFactory() {
   }

   @Override
   public final Object a() {
      return new ArrayList<>();
   }
}
