/*
 * Wraps another iterator as a read-only view that casts each element to String. remove always
 * throws UnsupportedOperationException, and iterator must be set before use.
 */
package obfuscated;

import java.util.Iterator;

class StringIterator2 implements Iterator
{
    public Iterator iterator;
    
    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }
    
    @Override
    public final Object next() {
        // An element that is not a String throws ClassCastException here.
        return (String) this.iterator.next();
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
    
    public StringIterator2() {
    }
}
