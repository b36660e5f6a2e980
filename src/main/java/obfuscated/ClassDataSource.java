/*
 * Contract for a source that reads and writes per-class data during declaration resolution: class
 * names, annotations, entries and types. Every call receives the shared DeclarationContext along
 * with the class model or storage it acts on.
 */
package obfuscated;

import java.util.ArrayList;

public interface ClassDataSource {
   /**
    * Shared default taken from the Defaults holder's single instance.
    */
   ClassDataSource.Defaults DEFAULT = ClassDataSource.Defaults.INSTANCE;

   ArrayList collectClassNames(ClassModel descriptor, DeclarationContext context);

   void storeNames(ClassModel descriptor, ArrayList names, DeclarationContext context);

   void applyAnnotations(ClassModel descriptor, Identifier name, TagList tags, DeclarationContext context);

   void writeEntries(ClassStorage storage, Identifier name, ArrayList entries, DeclarationContext context);

   ArrayList readEntries(ClassStorage storage, DeclarationContext context);

   TypeModel transformType(ClassModel descriptor, TypeModel type, DeclarationContext context);

   void recordEntries(ClassModel descriptor, Identifier name, ArrayList entries, DeclarationContext context);

   ArrayList collectTypes(ClassModel descriptor, DeclarationContext context);

   public static final class Defaults {
      /**
       * Shared empty list wrapper built over EmptyItems.
       */
      public static final ListWrapper EMPTY = new ListWrapper(EmptyItems.INSTANCE);
      public static final ClassDataSource.Defaults INSTANCE = new ClassDataSource.Defaults();

      private Defaults() {
      }
   }
}
