/*
 * Maps a ParameterizedType to its owner type when that owner is also parameterized, and to null
 * otherwise, through one shared stateless instance.
 */
package obfuscated;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.functions.Function1;

class ParameterizedOwnerFinder implements Function1 {
    public static final ParameterizedOwnerFinder INSTANCE = new ParameterizedOwnerFinder();

    public ParameterizedOwnerFinder() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ParameterizedType parameterizedType = (ParameterizedType) obj;
        List list = ReflectionCache.types;
        Intrinsics.checkNotNullParameter(parameterizedType, "it");
        Type ownerType = parameterizedType.getOwnerType();
        // For Outer<String>.Inner<Integer>, the owner Outer<String> is returned. A top-level type
        // has a null owner and yields null.
        if (ownerType instanceof ParameterizedType) {
            return (ParameterizedType) ownerType;
        }
        return null;
    }
}
