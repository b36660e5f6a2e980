/*
 * Registry class that holds no fields, with a nested entry type implementing
 * EncoderRegistryContract.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.HashMap;

class Registry2 {
   public Registry2() {
      new HashMap<>();
      new ArrayList<>();
   }

   public static class RegistryEntry implements EncoderRegistryContract {
   }
}
