/*
 * Holds a short constant whose type resolves to the module's built-in SHORT primitive.
 */
package obfuscated;

public final class ShortConstantValue extends ConstantValueBase<Short> {
    public ShortConstantValue(short s) {
        super(s);
    }

    @Override
    public final TypeDescriptor getShortType(ModuleScope module) {
        fW3.g(module, "module");
        BuiltIns o = module.builtIns();
        o.getClass();
        Unit2 s = o.primitiveType(PrimitiveKind.SHORT);
        if (s != null) {
            return s;
        }
        BuiltIns.reportNull(58);
        throw null;
    }

    @Override
    public final String toString() {
        // Prints the int value with a ".toShort()" suffix, e.g. -3 becomes "-3.toShort()".
        return ((Number) this.value).intValue() + ".toShort()";
    }
}
