/*
 * Read-only ListIterator that presents a delegate list iterator's elements as Strings; navigation
 * and index calls pass straight through, while add, remove and set always throw
 * UnsupportedOperationException.
 */
package obfuscated;

import java.util.ListIterator;

class StringListIterator implements ListIterator {
    /**
     * The constructor leaves this null, so it must be assigned before any navigation call.
     */
    public ListIterator delegate;

    public StringListIterator() {
    }

    public final void add(Object obj) {
        // The argument is cast first, so a non-String argument fails with ClassCastException
        // before the unsupported-operation error.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    public final Object next() {
        // A non-String element from the delegate makes this cast throw ClassCastException.
        return (String) this.delegate.next();
    }

    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    public final Object previous() {
        return (String) this.delegate.previous();
    }

    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }
}
