/*
 * Abstract RowCursor base: getCount reports zero unless overridden, iteration walks this cursor
 * through a CursorIterator, and close and release are final no-ops that subclasses cannot change.
 */
package obfuscated;

import java.util.Iterator;

public abstract class BaseCursor<T> implements RowCursor<T>
{

    @Override
    public int getCount()
    {
        return 0;
    }

    @Override
    public final Iterator<T> iterator()
    {
        return new CursorIterator<>(this);
    }

    @Override
    public final void close()
    {

    }

    @Override
    public final void release()
    {

    }
}
