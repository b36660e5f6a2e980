/*
 * Works out the effective return type of a Kotlin function as a Java reflection Type, recomputed
 * each time invoke runs. For a suspend function, it checks whether the caller's last parameter is
 * a SuspendContinuation parameterized with exactly one wildcard argument, and if so takes that
 * wildcard's first lower bound. In every other case, including non-suspend functions, it falls
 * back to the caller's declared return type.
 */
package obfuscated;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import kotlin.jvm.functions.Function0;

class ReturnTypeResolver implements Function0 {
    public final KotlinFunction function;

    public ReturnTypeResolver(KotlinFunction function) {
        this.function = function;
    }

    @Override
    public final Object invoke() {
        KotlinFunction function = this.function;
        boolean suspend = function.isSuspend();
        Type type = null;
        if (suspend) {
            // a suspend function's continuation parameter carries the real return type
            Object lastParameter = CollectionUtils.lastOrNull(function.getCaller().getParameterTypes());
            ParameterizedType parameterizedType;
            if (lastParameter instanceof ParameterizedType) {
                parameterizedType = (ParameterizedType) lastParameter;
            } else {
                parameterizedType = null;
            }
            // The null-safe comparison makes a missing or non-parameterized last parameter fail
            // the check, so parameterizedType is known to be non-null inside.
            if (NullChecks.areEqual(parameterizedType != null ? parameterizedType.getRawType() : null, SuspendContinuation.class)) {
                Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                // singleOrNull gives null unless there is exactly one type argument; e.g.
                // SuspendContinuation<? super String> yields the wildcard whose lower bound is
                // String.
                Object typeArgument = ArrayUtils.singleOrNull(actualTypeArguments);
                WildcardType wildcardType;
                if (typeArgument instanceof WildcardType) {
                    wildcardType = (WildcardType) typeArgument;
                } else {
                    wildcardType = null;
                }
                if (wildcardType != null) {
                    Type[] lowerBounds = wildcardType.getLowerBounds();
                    if (lowerBounds != null) {
                        type = (Type) ArrayUtils.first(lowerBounds);
                    }
                }
            }
        }
        // Reached for non-suspend functions and for any suspend signature that did not match,
        // returning the caller's declared return type instead.
        if (type == null) {
            return function.getCaller().getReturnType();
        }
        return type;
    }
}
