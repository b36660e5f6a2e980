/*
 * Wraps a ViewStructure as a value. The nested Builder has only a private constructor, so it
 * cannot be instantiated from outside.
 */
package obfuscated;

import android.view.ViewStructure;

@Keep2
public class AutofillNode {
   public final ViewStructure structure;

   public AutofillNode(ViewStructure structure) {
      this.structure = structure;
   }

   @SingletonAnnotation
   public static class Builder {
      private Builder() {
      }
   }
}
