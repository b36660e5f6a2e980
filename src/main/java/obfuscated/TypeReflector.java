/*
 * Factory for reflection type objects. The as... methods return their argument unchanged, typed as
 * a wider interface. The create... methods wrap a Class, a name or a list of type arguments in new
 * implementation objects. getTypeName delegates to getInterfaceName, which renders the first
 * generic interface of the subject's runtime class as text.
 */
package obfuscated;

import java.util.List;

public class TypeReflector {
    public KotlinTypeRef asBaseType(ClassifierRef subject) {
        // Each as... method is a plain upcast, so callers get back the same object with no
        // conversion.
        return subject;
    }

    public ClassToken createClassType(Class kotlinClass) {
        return new ReflectClassType(kotlinClass);
    }

    public NamedType createNamedType(Class type, String name) {
        return new NamedTypeImpl(type, name);
    }

    public MemberRef asMemberType(MemberRefImpl subject) {
        return subject;
    }

    public PropertyRef2 asPropertyType(PropertyRefImpl subject) {
        return subject;
    }

    public TriArgFunctionSource asConstructorType(ReflectedFunction subject) {
        return subject;
    }

    public FunctionTypeRef asFunctionType(PropertyReferenceBase subject) {
        return subject;
    }

    public PropertyRef asValueType(ReflectiveProperty2 subject) {
        return subject;
    }

    public TypeParamRef asTypeParameterType(ReflectiveProperty subject) {
        return subject;
    }

    public String getInterfaceName(ArityFunction subject) {
        // Only the first declared generic interface is used; a class with none makes the index
        // lookup throw ArrayIndexOutOfBoundsException.
        String name = subject.getClass().getGenericInterfaces()[0].toString();
        // Strips the 21-character "kotlin.jvm.functions." prefix
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }

    /**
     * Lambdas are named the same way as arity functions, through their implemented function
     * interface.
     */
    public String getTypeName(LambdaBase subject) {
        return getInterfaceName(subject);
    }

    public CatalogItem createTypeWithArguments(ClassToken classType, List arguments, boolean nullable) {
        return new TypeCallableImpl(classType, arguments, nullable);
    }
}
