/*
 * Maps a reflected Method to ReflectionCache.wrap of its return type after a null check on it; any
 * other argument fails the cast with ClassCastException.
 */
package obfuscated;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

class ReturnTypeMapper implements Function1 {

    public static final ReturnTypeMapper INSTANCE = new ReturnTypeMapper();

    public ReturnTypeMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        Method method = (Method) obj;
        Class returnType = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
        return ReflectionCache.wrap(returnType);
    }
}
