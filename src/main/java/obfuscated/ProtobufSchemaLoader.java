/*
 * Static setup tries to create protobuf's NewInstanceSchemaFull reflectively, carrying on if the
 * class is absent, then creates a UtilityHolder2; FLAVOR is always 0.
 */
package obfuscated;

final class ProtobufSchemaLoader {
   public static final int FLAVOR;

   static {
      FLAVOR = 0;
      try {
         UtilityHolder2 schema = (UtilityHolder2) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor()
               .newInstance();
      } catch (Exception e) {
         // The full schema class is optional.
      }
      new UtilityHolder2();
   }
}
