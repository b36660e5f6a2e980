/*
 * Looks up the Unsafe singleton by scanning Unsafe's declared fields, making each one accessible
 * and returning the first whose static value is an Unsafe, or null if no field matches.
 */
package obfuscated;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

final class UnsafeFinder implements PrivilegedExceptionAction {
    public UnsafeFinder() {
    }

    public final Object run() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Class<Unsafe> cls = Unsafe.class;
            // Passing null reads a static value, and Field.get throws NullPointerException if the
            // field is an instance field.
            Object obj = field.get(null);
            if (cls.isInstance(obj)) {
                return cls.cast(obj);
            }
        }
        return null;
    }
}
