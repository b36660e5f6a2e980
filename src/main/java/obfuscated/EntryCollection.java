/*
 * Implements EntrySource with accessors for keys, size, emptiness, name, flags, clock state,
 * indexed items, owner and bounds. getSize, getName and getItem remain overridable, while the
 * other six accessors are final.
 */
package obfuscated;

import java.util.Set;

public class EntryCollection implements EntrySource
{
    @Override
    public final Set getKeys() {
        throw null;
    }

    @Override
    public int getSize() {
        throw null;
    }

    @Override
    public final boolean isEmpty() {
        throw null;
    }

    @Override
    public String getName() {
        throw null;
    }

    @Override
    public final int getFlags() {
        throw null;
    }

    @Override
    public final ClockType getState() {
        throw null;
    }

    @Override
    public int getItem(int index) {
        throw null;
    }

    @Override
    public final Owner getOwner() {
        throw null;
    }

    @Override
    public final Bounds getBounds() {
        throw null;
    }
}
