/*
 * Groups three empty marker interfaces inside one annotated holder class.
 */
package obfuscated;

@Exposed
@Retained
public class Annotations2 {
   public interface Consumer2 {
   }

   public interface Listener {
   }

   public interface Provider {
   }
}
