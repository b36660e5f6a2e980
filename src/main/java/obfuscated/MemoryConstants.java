/*
 * Holds memoryType, fixed at zero, and names libcore.io.Memory's class in its static initializer.
 */
package obfuscated;

import libcore.io.Memory;

final class MemoryConstants {
    public static final int memoryType;

    static {
        memoryType = 0;
        Class<Memory> cls = Memory.class;
    }
}
