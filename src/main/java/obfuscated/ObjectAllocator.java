/*
 * Chooses once, at class load, a reflective way to create instances of a class and exposes it as
 * the shared instance. Strategies are tried in a fixed order: Unsafe.allocateInstance, then the
 * constructor-id pair on ObjectStreamClass, then ObjectInputStream.newInstance. Any exception at a
 * step moves on to the next. If all three fail, a FailingObjectAllocator is installed, so instance
 * is never null.
 */
package obfuscated;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectAllocator
{
    public static final ObjectAllocator instance;

    static {
        ObjectAllocator allocator;
        try
            {
                final Class unsafe_cls = Class.forName("sun.misc.Unsafe");
                final Field theunsafe = unsafe_cls.getDeclaredField("theUnsafe");
                theunsafe.setAccessible(true);
                // theUnsafe is a static field, so get receives null as its target.
                final Object unsafe = theunsafe.get(null);

                final Method allocateInstance = unsafe_cls.getMethod("allocateInstance", Class.class);
                allocator = new UnsafeObjectAllocator(allocateInstance, unsafe);
            }
        catch (Exception e)
            {
                try
                    {
                        // Falls back to ObjectStreamClass's constructor-id based allocation
                        Method getConstructorId = ObjectStreamClass.class
                                .getDeclaredMethod("getConstructorId", Class.class);
                        getConstructorId.setAccessible(true);

                        // The id is looked up for Object.class and stored, together with the
                        // newInstance method, for later allocate calls.
                        final int constructorId = (int)getConstructorId.invoke(null, Object.class);

                        Method newInstance = ObjectStreamClass.class
                                .getDeclaredMethod("newInstance", Class.class, int.class);
                        newInstance.setAccessible(true);
                        allocator = new ConstructorIdObjectAllocator(constructorId, newInstance);
                    }
                catch (Exception e1)
                    {
                        try
                            {
                                // Falls back to ObjectInputStream.newInstance
                                Method newInstance = ObjectInputStream.class
                                        .getDeclaredMethod("newInstance", Class.class, Class.class);
                                newInstance.setAccessible(true);
                                allocator = new StreamObjectAllocator(newInstance);
                            }
                        catch (Exception e2)
                            {
                                // Last resort, reached only after each reflective lookup above has
                                // thrown.
                                allocator = new FailingObjectAllocator();
                            }
                    }
            }
        instance = allocator;
    }

    /**
     * Reflective failures reach callers as IllegalAccessException or InvocationTargetException.
     */
    public abstract Object allocate(Class type)
            throws IllegalAccessException, InvocationTargetException;
}
