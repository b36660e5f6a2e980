/*
 * Abstract base for reading and writing primitive fields at raw offsets through the
 * sun.misc.Unsafe instance it holds, while subclasses supply the double, float and boolean
 * accessors.
 */
package obfuscated;

import sun.misc.Unsafe;

abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * The getters take the offset before the target, but the put methods take the target first.
     */
    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract boolean getBoolean(long offset, Object target);
}
