/*
 * Keeps one TypeReflector for the whole process and exposes static shortcuts that turn a Class
 * into a ClassToken or a CatalogItem through it.
 */
package obfuscated;

import java.util.Collections;

public class ReflectionAccess {
    /**
     * Shared zero-length array; being empty, it cannot be changed.
     */
    public static final ClassToken[] emptyTokens = new ClassToken[0];

    public static final TypeReflector registry;
    public static ClassToken getToken(Class cls) {
        return registry.createClassType(cls);
    }

    public static CatalogItem getRequiredType(Class cls) {
        TypeReflector typeRegistry = registry;
        // Builds the type from the class token with no type arguments and true as the last
        // argument; getOptionalType differs only by passing false.
        return typeRegistry.createTypeWithArguments(typeRegistry.createClassType(cls), Collections.emptyList(), true);
    }

    public static CatalogItem getOptionalType(Class cls) {
        TypeReflector typeRegistry = registry;
        return typeRegistry.createTypeWithArguments(typeRegistry.createClassType(cls), Collections.emptyList(), false);
    }

    static {
        TypeReflector reflector = null;
        try {
            // keeps ClassNotFoundException catchable
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // If creating DefaultTypeRegistry fails, or the result is not a TypeReflector, the
            // exception is swallowed and a plain TypeReflector is used instead.
            reflector = (TypeReflector) DefaultTypeRegistry.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        registry = reflector == null ? new TypeReflector() : reflector;
    }
}
