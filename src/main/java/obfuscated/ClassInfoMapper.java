/*
 * Function that casts its argument to a Class, rejects null and returns ReflectionCache.lookup for
 * it; INSTANCE is one shared instance.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class ClassInfoMapper implements Function1 {
    public static final ClassInfoMapper INSTANCE = new ClassInfoMapper();

    public ClassInfoMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        Class it = (Class) o;
        NullChecks.checkNotNull(it);
        return ReflectionCache.lookup(it);
    }
}
