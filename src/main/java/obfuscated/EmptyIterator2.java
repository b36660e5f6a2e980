/*
 * Iterator that does not support removal, because remove throws UnsupportedOperationException.
 */
package obfuscated;

import java.util.Iterator;

class EmptyIterator2 implements Iterator {
    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
