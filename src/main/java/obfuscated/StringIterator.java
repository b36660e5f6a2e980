/*
 * Forwards iteration to a delegate assigned after construction, casting each element to String, so
 * a non-String element throws ClassCastException; remove always throws
 * UnsupportedOperationException.
 */
package obfuscated;

import java.util.Iterator;

class StringIterator implements Iterator {
    public Iterator delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public StringIterator() {}
}
