/*
 * Checks whether a function descriptor overrides one of the special built-in signatures. It first
 * tests the descriptor's name against the shared name set of SpecialSignatureTable, and only on a
 * match searches the override chain with SpecialNamePredicate.
 */
package obfuscated;

@GeneratedMarker
public final class BuiltinSpecialFilter extends SpecialSignatureTable {
   public static final BuiltinSpecialFilter instance = new BuiltinSpecialFilter();

   private BuiltinSpecialFilter() {
   }

   public static final FunctionDescriptor getOverriddenBuiltin(FunctionDescriptor functionDescriptor) {
      NullChecks.checkParameter(functionDescriptor, "functionDescriptor");
      Name name = functionDescriptor.getName();
      NullChecks.checkExpression(name, "getName(...)");
      // A name outside the table cannot match, so null is returned without searching any
      // overrides.
      if (!isBuiltinSpecialName(name)) {
         return null;
      }

      return (FunctionDescriptor) OverrideUtils.firstOverridden(functionDescriptor, SpecialNamePredicate.INSTANCE);
   }

   public static boolean isBuiltinSpecialName(Name name) {
      NullChecks.checkParameter(name, "<this>");
      SpecialSignatureTable.Companion.getClass();
      return SpecialSignatureTable.names.contains(name);
   }
}
