/*
 * Constant value wrapping a String; its type is the module's built-in string type, and its text
 * form wraps the value in double quotes, so abc prints as "abc".
 */
package obfuscated;

public final class StringConstantValue extends ValueHolder<String> {
    @Override // obfuscated.ValueHolder
    public final TypeDescriptor toTypeDescriptor(DeclarationModule module) {
        Intrinsics.g(module, "module");
        SimpleTypeDescriptor u = module.builtInTypes().stringType();
        Intrinsics.f(u, "getStringType(...)");
        return u;
    }

    public StringConstantValue(Object obj) {
        super(obj);
    }

    @Override
    public final String toString() {
        return '\"' + ((String) value) + '\"';
    }
}
