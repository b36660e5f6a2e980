/*
 * Holds a constant value and maps it to the module's built-in boolean primitive type.
 */
package obfuscated;

public final class BooleanTypeProvider extends ValueHolder<Boolean> {
   @Override
   public final TypeDescriptor toTypeDescriptor(ModuleContext module) {
      NullChecks.checkNotNullParameter(module, "module");
      BuiltIns builtIns = module.getBuiltIns();
      builtIns.getClass();
      Unit2 type = builtIns.getPrimitiveType(PrimitiveKind.BOOLEAN);
      // A null type is reported with code 64, and throw null then raises NullPointerException.
      if (type != null) {
         return type;
      } else {
         BuiltIns.reportNull(64);
         throw null;
      }
   }

   public BooleanTypeProvider(Object value) {
      super(value);
   }
}
