/*
 * Predicate over reflected methods of the cached entry's type, returning Boolean.TRUE to keep a
 * method. Synthetic methods are always rejected. For enum types, values() with no parameters and
 * valueOf(String) are rejected as well, while other overloads with those names pass.
 */
package obfuscated;

import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

class EnumMethodFilter implements Function1 {
    public final CacheEntry2 entry;

    public EnumMethodFilter(CacheEntry2 cache) {
        this.entry = cache;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean equals;
        Method method = (Method) obj;
        CacheEntry2 cache = this.entry;
        Intrinsics.checkNotNullParameter(cache, "this$0");
        if (!method.isSynthetic()) {
            if (!cache.type.isEnum()) {
                equals = true;
            } else {
                String name = method.getName();
                if (!Intrinsics.areEqual(name, "values")) {
                    // valueOf counts as built in only when its parameters are exactly one String,
                    // so valueOf(int) is treated as an ordinary method.
                    equals = Intrinsics.areEqual(name, "valueOf") ? Arrays.equals(method.getParameterTypes(), new Class[]{String.class}) : false;
                } else {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    equals = true;
                    // values counts as built in only when it takes no parameters.
                    if (!(parameterTypes.length == 0)) {
                        equals = false;
                    }
                }
                // Inverted because a match marks the enum's built-in method, which must be
                // rejected.
                equals = !equals;
            }
            if (equals) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
